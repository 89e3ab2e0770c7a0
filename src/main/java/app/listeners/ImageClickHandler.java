/*
 * Dispatches a click to one of four screens, chosen by type; every target is a BaseActivity
 * subclass. Type 0 is back in the image editor, 1 seeks the extracted audio forward by 5000, 2 is
 * the photo picker's next action, and any other type seeks the speed video back by 5000. Back in
 * the editor calls onBackInvoked when either bottom frame is visible and otherwise only stops
 * playback. The picker checks its selection count before processing the images.
 */
package app.listeners;

import android.view.View;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;

import app.binding.EditorToolbarBinding;
import app.core.extension.ContextExtensionsKt;
import app.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickHandler implements android.view.View.OnClickListener {

    public final int type;

    public final BaseActivity target;

    public ImageClickHandler(BaseActivity baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity;
        switch (this.type){
            case 0:
                baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                r1.a_2 editorBinding = ((EditImage)baseActivity).binding;
                Intrinsics.checkNotNull(editorBinding);
                View frameBottomTwo = ((EditorToolbarBinding)editorBinding).frameBottomTwo;
                Intrinsics.checkNotNullExpressionValue(frameBottomTwo, "binding.frameBottomTwo");
                boolean bottomOneVisible = false;
                // 0 is View.VISIBLE. frameBottomOne is checked only when frameBottomTwo is hidden.
                boolean bottomTwoVisible = frameBottomTwo.getVisibility() == 0;
                if (!bottomTwoVisible) {
                    r1.a_2 editorBinding2 = ((EditImage)baseActivity).binding;
                    Intrinsics.checkNotNull(editorBinding2);
                    View frameBottomOne = ((EditorToolbarBinding)editorBinding2).frameBottomOne;
                    Intrinsics.checkNotNullExpressionValue(frameBottomOne, "binding.frameBottomOne");
                    bottomOneVisible = frameBottomOne.getVisibility() == 0;
                    // With both frames hidden, playback stops and onBackInvoked is not called.
                    if (!bottomOneVisible) {
                        ((EditImage)baseActivity).getViewModel().stopPlayback(false);
                        break;
                    }
                }
                ((EditImage)baseActivity).onBackInvoked();
                break;
            case 1:
                baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ((ExtractAudioActivity)baseActivity).getViewModel().seekBy(5000, false);
                break;
            case 2:
                baseActivity = this.target;
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                int clickNextType = ((PickPhotoActivity)baseActivity).clickNextType;
                // Type 2 needs at least one photo and no more than 60 minus the images already
                // added.
                if (clickNextType == 2) {
                    if (((PickPhotoActivity)baseActivity).getViewModel().photos.size() < 1) {
                        ContextExtensionsKt.showToast(baseActivity, R.string.please_select_one_image, 1);
                        break;
                    }
                    // For example, with 55 images before, 6 picks fail because 6 > 5, while 5
                    // picks pass.
                    boolean tooMany = ((PickPhotoActivity)baseActivity).getViewModel().photos.size() > 60 - ((PickPhotoActivity)baseActivity).numberImagesBefore;
                    if (tooMany) {
                        ContextExtensionsKt.showToast(baseActivity, R.string.msg_cannot_select_more, 0);
                        break;
                    }
                } else if (clickNextType != 6) {
                    ((PickPhotoActivity)baseActivity).getViewModel().processImages(baseActivity, Boolean.FALSE);
                    break;
                }
                ((PickPhotoActivity)baseActivity).getViewModel().processImages(baseActivity, Boolean.TRUE);
                break;
            default:
                baseActivity = this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ((SpeedVideoActivity)baseActivity).seekVideo(-5000);
                break;
        }
    }
}
