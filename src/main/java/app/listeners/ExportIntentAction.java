/*
 * Opens the export screen from the speed-video screen when c() is called. It builds an intent to
 * ExportVideoCtvt whose nested bundle sets IS_SPEED_VIDEO to true, and launches it through the
 * activity's result launcher. Unit is returned to satisfy the lambda contract.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.ExportVideoCtvt;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExportIntentAction extends Lambda implements le.a_2 {
        public final SpeedVideoActivity activity;

        public ExportIntentAction(SpeedVideoActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object c() {
            Intent intent = new Intent(this.activity, ExportVideoCtvt.class);
            Bundle bundle = new Bundle();
            // The flag sits inside the bundle stored under key_bundle, not among the intent's own
            // extras.
            bundle.putBoolean("IS_SPEED_VIDEO", true);
            intent.putExtra("key_bundle", bundle);
            ActivityResultLauncher resultLauncher = this.activity.resultLauncher;
            // With no launcher set on the activity, nothing is launched and no error is raised.
            if (resultLauncher != null) {
                resultLauncher.launch(intent);
            }

            return Unit.INSTANCE;
        }
    }
