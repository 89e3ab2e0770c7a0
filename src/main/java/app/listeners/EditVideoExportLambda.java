/*
 * Zero-argument Kotlin lambda that opens ExportVideoCtvt from an EditVideoActivity. It builds the
 * Intent and launches it through the activity's videoLauncher, so the export result comes back
 * there.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda tạo Intent để mở ExportVideoCtvt.
 */

public final class EditVideoExportLambda extends Lambda implements le.a_2 {
    public EditVideoExportLambda(EditVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final EditVideoActivity activity;

    @Override
    public final Object c() {
        Intent intent = new Intent(activity, ExportVideoCtvt.class);
        Bundle bundle = new Bundle();
        // Stored in a nested Bundle under key_bundle, not as a top-level Intent extra, so a reader
        // must unwrap that bundle first.
        bundle.putBoolean("IS_EDIT_VIDEO", true);
        intent.putExtra("key_bundle", bundle);

        ActivityResultLauncher launcher = activity.videoLauncher;
        // If videoLauncher has not been set, the Intent is dropped and c still returns Unit.
        if (launcher != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
