/*
 * Routes a click to one action chosen by the kind given at construction. Kind 0 toggles playback
 * in the edit screen's view model, 1 sends a back press through the photo picker's dispatcher, 2
 * toggles playback on the speed screen, and any other value toggles the player overlay. Each case
 * casts the shared target to the activity type it expects, so the creator must pair each kind with
 * the matching activity.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.ui.BaseActivity;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

/**
 * Gom 4 listener đơn giản: mỗi cái click → gọi activity.method()
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so one instance always runs the same branch.
     */
    public final int kind;
    public final BaseActivity target;

    public ActivityClickListener(BaseActivity activity, int action) {
        this.kind = action;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // A kind paired with the wrong activity fails with a ClassCastException only when the
        // click happens, not at construction.
        switch (kind) {
            case 0: {
                CtvtEditVideo a = (CtvtEditVideo) target;
                VMVideoEdit viewModel = a.getViewModel();
                Context context = a.getApplicationContext();
                viewModel.togglePlay(context);
                break;
            }
            case 1: {
                ComponentActivity a = (PickPhotoActivity) target;
                // Going through the dispatcher runs any registered back callbacks first, instead
                // of finishing the activity directly.
                a.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                SpeedVideoActivity a = (SpeedVideoActivity) target;
                a.getViewModel().togglePlay();
                break;
            }
            default: {
                VideoPlayerCtvt a = (VideoPlayerCtvt) target;
                a.toggleOverlay();
                break;
            }
        }
    }
}
