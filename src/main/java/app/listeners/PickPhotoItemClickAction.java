/*
 * Handles a tap on an item in the photo picker, with the behaviour chosen by the activity's
 * clickNextType. It first works out the selection limit and, for type 2, refreshes the count
 * label. Video picks of certain types go to video preparation. Type 3 replaces an image in a
 * coroutine, type 7 returns a sticker image to the caller, and type 6 prepares a video. Every
 * other type adds the image in a coroutine, but only while the limit allows.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.binding.ToolbarListBinding;
import app.core.extension.ContextExtensionsKt;
import app.editor.AddImageSelectedTask;
import app.editor.ReplaceImageJob;

import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.viewmodel.VMPickPhoto;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;

public final class PickPhotoItemClickAction extends Lambda implements Function2 {

    public final PickPhotoActivity activity;

    public PickPhotoItemClickAction(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 unused
        ImageModelItem item;
        item = (ImageModelItem) p2;
        // The limit is 10 for sticker picks (type 7). Otherwise it is 60 on API 28 and above, and
        // 40 on older versions.
        int cntMax = activity.clickNextType == 7 ? 10 :
                (android.os.Build.VERSION.SDK_INT > 27) ? 60 : 40;
        // The label shows the remaining range and the current count. With a limit of 60 and 15
        // images already chosen, it reads 1 to 45. The count is read before this tap's add job
        // runs, so it excludes the tapped item.
        if (activity.clickNextType == 2) {
            ViewBinding b = activity.binding;
            TextView textView = ((ToolbarListBinding) b).tvNumberImages;
            String format = String.format("%s (%d)",

                Arrays.copyOf(new Object[]{
                    activity.getString(R.string.select_one_to_hundred_images, Integer.valueOf(1), Integer.valueOf(cntMax - activity.numberImagesBefore)),
                    Integer.valueOf(activity.getViewModel().photos.size())
                }, 2)
            );
            textView.setText(format);
        }
        PickPhotoActivity pickPhotoActivity = activity;
        if (pickPhotoActivity.pickVideo) {
            int nextType = pickPhotoActivity.clickNextType;
            // When pickVideo is set, types 0 and 4 send the item straight to video preparation and
            // skip every later branch.
            if (nextType == 0 || nextType == 4) {
                pickPhotoActivity.getViewModel().prepareVideo(activity, item);
                return Unit.INSTANCE;
            }
        }
        PickPhotoActivity pickPhotoActivity2 = activity;
        if (pickPhotoActivity2.pickVideo) {
            int nextType = pickPhotoActivity2.clickNextType;
            if (nextType == 0 || nextType == 5) {
                pickPhotoActivity2.getViewModel().prepareVideo(activity, item);
                return Unit.INSTANCE;
            }
        }
        PickPhotoActivity pickPhotoActivity3 = activity;
        int nextType = pickPhotoActivity3.clickNextType;
        // Type 3 replaces an existing image instead of adding one, so the selection limit is not
        // checked on this path.
        if (nextType == 3) {
            VMPickPhoto viewModel = pickPhotoActivity3.getViewModel();
            Context applicationContext = activity.getApplicationContext();
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ReplaceImageJob(viewModel, item, applicationContext).run(continuation)
            );
        } else if (nextType == 7) {
            // Both sides must be at least 512 pixels. A 600 x 400 image is rejected because its
            // height is 400.
            if (item.getWidth() < 512 || item.getHeight() < 512) {
                ContextExtensionsKt.showToast(activity, R.string.msg_select_correct_sticker_dimension, 0);
            } else {
                Intent data = new Intent();
                data.putExtra("extra_image_path_list", item);
                activity.setResult(Activity.RESULT_OK, data);
                // The result is set before finish so the caller receives the chosen item under
                // that extra key.
                activity.finish();
            }
        } else if (nextType == 6) {
            // Type 6 prepares a video even when pickVideo is false.
            activity.getViewModel().prepareVideo(activity, item);
        } else if (pickPhotoActivity3.getViewModel().photos.size() + activity.numberImagesBefore >= cntMax) {
            PickPhotoActivity act2 = activity;
            ContextExtensionsKt.showToast(act2, R.string.msg_cannot_select_more, 0);
        } else {
            VMPickPhoto viewModel2 = activity.getViewModel();
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel2),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AddImageSelectedTask(viewModel2, item, null)
            );
        }
        return Unit.INSTANCE;
    }
}
