/*
 * Zero-argument Kotlin lambda that opens ExportVideoCtvt from a CutVideoActivity. It builds the
 * Intent and hands it to the activity's resultLauncher, so any result returns through that
 * launcher.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda tạo Intent để mở ExportVideoCtvt.
 */

public final class CutVideoExportLambda extends Lambda implements le.a_2 {
    public CutVideoExportLambda(CutVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final CutVideoActivity activity;

    @Override
    public final Object c() {
        Intent intent = new Intent(activity, ExportVideoCtvt.class);
        Bundle bundle = new Bundle();
        // The flag sits in a nested Bundle under key_bundle, so a reader must fetch that bundle
        // first; it is not a top-level Intent extra.
        bundle.putBoolean("IS_CUT_VIDEO", true);
        intent.putExtra("key_bundle", bundle);

        ActivityResultLauncher launcher = activity.resultLauncher;
        // If resultLauncher has not been set yet, nothing is launched and c still returns Unit.
        if (launcher != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
