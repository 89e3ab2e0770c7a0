/*
 * Handles a tap on an item in the custom sticker page. An item with an empty local path opens
 * PickPhotoActivity to add a sticker, unless ten custom stickers already exist. Any other item is
 * handed to the view model's addSticker, depending on the pending-removal state and on whether its
 * file exists.
 */
package app.videoedit.ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.activity.result.ActivityResultLauncher;

import app.core.extension.ContextExtensionsKt;
import app.network.check.FileUtils;

import com.calmedor.core.model.StickerItemModelData;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import java.util.List;


import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class StickerItemClickHandler extends Lambda implements Function1 {
    public final StickerListFragment hostFragment;
    public final PickStickerFragment fragment;

    public StickerItemClickHandler(PickStickerFragment pickStickerFragment, StickerListFragment customStickerFragment) {
        super(1);
        this.fragment = pickStickerFragment;
        this.hostFragment = customStickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItemModelData stickerItem = (StickerItemModelData) obj;
        // An item without a local path is the "add" entry that picks a photo for a new custom sticker
        if (stickerItem.getLocalPath().length() == 0) {
            PickStickerFragment pickStickerFragment = this.fragment;
            List list = (List) pickStickerFragment.getViewModel().stickerList.getValue();
            // A null list counts as empty; with ten stickers in the list, a toast is shown instead
            // of the picker.
            if (list != null && list.size() == 10) {
                StickerListFragment host = this.hostFragment;
                int i = R.string.msg_maximum_custom_sticker_reached;
                Context context = host.requireContext();
                ContextExtensionsKt.showToast(context, i, 0);
            } else {
                ActivityResultLauncher launcher = this.fragment.pickPhotoLauncher;
                Intent intent = new Intent(this.hostFragment.requireActivity(), PickPhotoActivity.class);
                List currentStickers = (List) this.fragment.getViewModel().stickerList.getValue();
                // The bundle under key_bundle carries TYPE_CLICK_NEXT 7 and the current sticker
                // count, which is 0 when the list is null.
                intent.putExtra("key_bundle",
                        BundleKt.bundleOf(new Pair<>(
                                "TYPE_CLICK_NEXT", 7),
                                new Pair<>("NUMBER_IMAGE_BEFORE_ADD",
                                        currentStickers != null ? currentStickers.size() : 0
                                )
                        )
                );
                launcher.launch(intent);
            }
        } else {
            // While the view model has a sticker pending removal, the item is added only in edit
            // mode, with the flag true and no file check. Otherwise it is added only when its file
            // exists, with isEditMode as the flag.
            if (this.fragment.getViewModel().stickerToRemove.getValue() != null) {
                if (this.fragment.isEditMode) {
                    this.fragment.getViewModel().addSticker(hostFragment.requireContext(), stickerItem, true);
                }
            } else if (FileUtils.fileExists(stickerItem.getLocalPath())) {
                this.fragment.getViewModel().addSticker(hostFragment.requireContext(), stickerItem, this.fragment.isEditMode);
            }
        }
        return Unit.INSTANCE;
    }
}
