/*
 * Click handler for one effect category label. It captures the adapter and the category when the
 * row is bound, sets that category as the adapter's selection with selectItem, and only then calls
 * onCategoryClick, so the callback sees the updated selection.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ItemEffectCategory;

public final class EffectCategoryClickListener implements View.OnClickListener {
    public final EffectCategoryAdapter owner;
    public final ItemEffectCategory category;

    public EffectCategoryClickListener(EffectCategoryAdapter effectCategoryAdapter, ItemEffectCategory itemEffectCategory) {
        this.owner = effectCategoryAdapter;
        this.category = itemEffectCategory;
    }

    @Override
    public final void onClick(View view) {
        EffectCategoryAdapter owner = this.owner;
        ItemEffectCategory category = this.category;
        owner.selectItem(category);
        owner.onCategoryClick.invoke(category);
    }
}
