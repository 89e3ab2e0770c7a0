/*
 * Turns the picker's result into a custom sticker. The fragment passed as target supplies the view
 * model and context. The picked item's uri, or a file uri built from its path, goes to
 * AddCustomStickerJob, which runs in a coroutine launched on the view model's scope.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.editor.AddCustomStickerJob;
import app.videoedit.ui.PickStickerFragment;

import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

import java.io.File;

/**
 * Result callback of PickStickerFragment's photo picker (kind 3): the photo picked for a new custom
 * sticker ("extra_image_replace") is saved and added to the sticker list by AddCustomStickerJob.
 * A cancelled pick changes nothing.
 */
public final class IndexedCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The cast comes before the result checks, so a target that is not a PickStickerFragment
        // throws even on a cancelled pick.
        PickStickerFragment fragment = (PickStickerFragment) this.target;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ImageModelItem item = data.getParcelableExtra("extra_image_replace");
        if (item == null) {
            return;
        }
        // The item's uri is used when it has one; only otherwise is a file uri made from its path.
        Uri uri = item.getUri() != null ? item.getUri() : Uri.fromFile(new File(item.getPath()));
        VMVideoEdit viewModel = fragment.getViewModel();
        AddCustomStickerJob job = new AddCustomStickerJob(viewModel, fragment.requireContext(), uri);
        // Launching on the view model's scope keeps the job going if the fragment goes away; it is
        // cancelled when the view model is cleared.
        q8.w_2.b(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> job.run(continuation), 3);
    }
}
