/*
 * Handles a tap on a sticker in one page of the sticker picker by asking the edit view model to
 * add it. The page supplies the context for the toast and for the add call. The owner supplies the
 * view model and the edit-mode flag, and position decides whether the local file must exist first.
 */
package app.videoedit.ui;

import android.content.Context;

import com.calmedor.core.model.StickerItemModelData;

import app.sticker.StickerListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.extension.ContextExtensionsKt;
import app.network.check.FileUtils;
import kotlin.Unit;

public final class StickerClickLambda extends Lambda implements Function1 {
    public final PickStickerFragment owner;
    public final StickerListFragment page;
    public final int position;

    public StickerClickLambda(PickStickerFragment pickStickerFragment, StickerListFragment stickerPageFragment, int i) {
        super(1);
        this.owner = pickStickerFragment;
        this.page = stickerPageFragment;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItemModelData stickerItemModelData = (StickerItemModelData) obj;
        Intrinsics.checkNotNullParameter(stickerItemModelData, "it");
        // Adds only while stickerToRemove holds null. Otherwise it adds only in edit mode, and
        // then always passes true as the edit flag.
        if (this.owner.getViewModel().stickerToRemove.getValue() == null) {
            int i2 = this.position;
            // Page 1 adds without checking the file. Any other page needs the file at
            // getLocalPath; for example, page 2 with no file shows a please-download toast and
            // adds nothing.
            if (i2 != 1) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                if (!FileUtils.fileExists(stickerItemModelData.getLocalPath())) {
                    Context contextL = this.page.getContext();
                    // getContext returns null once the page is detached, and in that case the
                    // toast is skipped without any error.
                    if (contextL != null) {
                        ContextExtensionsKt.showToast(contextL, com.calmedor.videomaker.R.string.please_download, 0);
                    }
                } else {
                    this.owner.getViewModel().addSticker(this.page.requireContext(), stickerItemModelData, this.owner.isEditMode);
                }
            } else {
                this.owner.getViewModel().addSticker(this.page.requireContext(), stickerItemModelData, this.owner.isEditMode);
            }
        } else if (this.owner.isEditMode) {
            this.owner.getViewModel().addSticker(this.page.requireContext(), stickerItemModelData, true);
        }
        return Unit.INSTANCE;
    }
}
