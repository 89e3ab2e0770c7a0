/*
 * Records a new download state for one sticker category and redraws the category strip. It stores
 * the DownloadState it receives in the adapter's downloadStates slot for its category, then
 * refreshes the whole adapter.
 */
package app.videoedit.ui;

import app.adapter.StickerCategoryAdapter;
import com.calmedor.core.model.DownloadState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategoryItemLambda extends Lambda implements Function1 {
    public final PickStickerFragment fragment;
    /**
     * One-based category index. invoke writes to slot position - 1, so position 3 fills index 2,
     * and position 0 would throw ArrayIndexOutOfBoundsException.
     */
    public final int position;

    public CategoryItemLambda(PickStickerFragment pickStickerFragment, int i) {
        super(1);
        this.fragment = pickStickerFragment;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadState downloadState = (DownloadState) obj;
        Intrinsics.checkNotNullParameter(downloadState, "it");
        StickerCategoryAdapter stickerCategoryAdapter = this.fragment.categoryAdapter;
        if (stickerCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }
        stickerCategoryAdapter.downloadStates[this.position - 1] = downloadState;
        stickerCategoryAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
