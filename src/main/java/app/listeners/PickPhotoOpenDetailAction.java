/*
 * Handles a request to open one image in full. It starts the detail screen through the activity's
 * result launcher, passing the image path as an extra. The activity's isLoading flag blocks a
 * second open while one is pending.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.DetailImageCtvt;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PickPhotoOpenDetailAction extends Lambda implements Function2 {

    public final PickPhotoActivity activity;

    public PickPhotoOpenDetailAction(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        View v;
        String path;
        v = (View) p1;
        path = (String) p2;
        PickPhotoActivity act = activity;
        if (!act.isLoading) {
            // Raised before the launch, so a quick second tap returns without opening another
            // screen. This class only ever sets the flag and never clears it.
            act.isLoading = true;
            Intent intent = new Intent(activity, DetailImageCtvt.class);
            intent.putExtra("extra_image", path);
            ActivityResultLauncher launcher = activity.pickImageLauncher;
            // With no launcher registered, nothing opens, yet the flag stays raised.
            if (launcher != null) {
                launcher.launch(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
