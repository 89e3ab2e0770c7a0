/*
 * On a tab tap, selects the captured category in the adapter and reports the bind-time position to
 * onStickerSelected. Unlike the music and filter listeners, it reports even when the tab is
 * already selected.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.CategoryStickerModelData;

import kotlin.jvm.internal.Intrinsics;

public final class StickerCategoryClickListener implements View.OnClickListener {

    public final StickerCategoryAdapter adapter;

    public final CategoryStickerModelData category;

    public final int position;

    public StickerCategoryClickListener(StickerCategoryAdapter stickerCategoryAdapter, CategoryStickerModelData categoryStickerModelData, int i) {
        this.adapter = stickerCategoryAdapter;
        this.category = categoryStickerModelData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StickerCategoryAdapter stickerCategoryAdapter = this.adapter;
        CategoryStickerModelData categoryStickerModelData = this.category;
        int i = this.position;
        Intrinsics.checkNotNullParameter(stickerCategoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(categoryStickerModelData, "$category");
        stickerCategoryAdapter.select(categoryStickerModelData);
        // Receivers see 0 for the custom entry and n for the category whose id is n-1.
        stickerCategoryAdapter.onStickerSelected.invoke(i);
    }
}
