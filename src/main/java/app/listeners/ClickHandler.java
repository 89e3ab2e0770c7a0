/*
 * Dispatches a click to one of five actions on the stored target, chosen by the type given at
 * construction. Type 0 goes back from the image detail screen, 1 toggles extracted-audio playback,
 * 2 clears the picked photos, and 3 seeks the speed video forward by 5000. Any other type
 * dismisses the quality dialog. Each branch casts target to its own class, so type and target must
 * match.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.DetailImageCtvt;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;

import app.dialog.QualityDialog;
import app.core.extension.ContextExtensionsKt;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements android.view.View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickHandler(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                ComponentActivity detailActivity = (DetailImageCtvt) this.target;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // Any exception thrown by back handling is caught here. The click then shows the
                // error string as a toast instead of propagating the exception.
                try {
                    detailActivity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ContextExtensionsKt.showToast(detailActivity, R.string.error_occur, 0);
                }
                break;
            case 1:
                ExtractAudioActivity extractActivity = (ExtractAudioActivity) this.target;
                Intrinsics.checkNotNullParameter(extractActivity, "this$0");
                extractActivity.getViewModel().togglePlay();
                break;
            case 2:
                PickPhotoActivity pickActivity = (PickPhotoActivity) this.target;
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(pickActivity, "this$0");
                VMPickPhoto pickViewModel = pickActivity.getViewModel();
                Intrinsics.checkNotNullExpressionValue(pickActivity.getApplicationContext(), "applicationContext");
                Objects.requireNonNull(pickViewModel);
                // Empties the list and sets the count to null rather than 0, so observers of
                // photoCount see null as the cleared state.
                pickViewModel.photos.clear();
                pickViewModel.photoCount.setValue(null);
                break;
            case 3:
                SpeedVideoActivity speedActivity = (SpeedVideoActivity) this.target;
                Intrinsics.checkNotNullParameter(speedActivity, "this$0");
                speedActivity.seekVideo(5000);
                break;
            default:
                // Every type outside 0 to 3 lands here, so such a handler must be built with the
                // quality dialog as its target.
                androidx.appcompat.app.AppCompatDialog dialog = (QualityDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
        }
    }
}
