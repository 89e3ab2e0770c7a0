/*
 * Binds effect categories into card rows, each with a label, a category icon and a click listener
 * on the label. Which row is selected comes from the base adapter's selectedItem, and that choice
 * drives the label colour and whether each icon is drawn in its selected or unselected form. A
 * label tap goes through EffectCategoryClickListener, which first updates the selection with
 * selectItem and then calls onCategoryClick. onCreateViewHolder builds the row binding and throws
 * if the layout lacks a required view.
 */
package app.adapter;

import app.util.AppUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.ItemEffectCategory;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.ItemCardBinding;
import app.core.extension.ContextExtensionsKt;
import app.core.extension.StringTransform;

import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectCategoryAdapter extends BaseAdapter {
    /**
     * Used at bind time to look up strings, colours and drawables.
     */
    public final Context context;
    /**
     * Invoked by EffectCategoryClickListener with the tapped category, after the selection has
     * been updated.
     */
    public final Function1<ItemEffectCategory, Unit> onCategoryClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Object obj = itemList.get(i);
        ItemEffectCategory itemEffectCategory = (ItemEffectCategory) obj;
        ItemCardBinding itemCardBinding = (ItemCardBinding) baseViewHolder.binding;
        // The resource name is the prefix plus the raw category name, so a category named snow
        // looks up the string resource effect_snow. An empty result is treated as no resource.
        String stringResourceByName = AppUtils.getStringResourceByName(this.context, "effect_" + itemEffectCategory.getName());
        TextView textView = itemCardBinding.label;
        // Without a string resource, the category name is shown word by word
        if (stringResourceByName.length() == 0) {
            String categoryName = itemEffectCategory.getName();
            String lowerName = categoryName.toLowerCase(Locale.ROOT);
            // The pieces that ue.r_2.T returns for the lowercased name and a space delimiter are
            // rejoined with single spaces, and each piece passes through StringTransform. A limit
            // of -1 means no truncation, so the "..." marker is never added.
            stringResourceByName = kotlin.collections.CollectionsKt.joinToString(ue.r_2.T(lowerName, new String[]{" "}), " ", "", "", -1, "...", StringTransform.INSTANCE);
        }
        textView.setText(stringResourceByName);
        ItemEffectCategory itemEffectCategory2 = (ItemEffectCategory) selectedItem;
        // The label's selected state matches the selection by id, while the content's selected
        // state on the next line matches it with equals.
        itemCardBinding.label.setSelected(itemEffectCategory2 != null && itemEffectCategory2.getId() == itemEffectCategory.getId());
        itemCardBinding.content.setSelected(Objects.equals(selectedItem, itemEffectCategory));
        TextView textView2 = itemCardBinding.label;
        Context context2 = this.context;
        // The colour follows the same equals test as the content, white when the row is selected
        // and gray otherwise.
        textView2.setTextColor(ContextExtensionsKt.getColorCompat(context2, Objects.equals(selectedItem, itemEffectCategory) ? R.color.white : R.color.gray_99));
        String name = itemEffectCategory.getName();
        String lowerCase = name.toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps the lowercasing independent of the device language, so names still
        // match the lowercase cases below. Each case reads content.isSelected, so it has to run
        // after that state is set above.
        switch (lowerCase) {
            case "collection":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_collection_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_collection_unselected));
                }
                break;
            case "halloween":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_helloween_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_helloween_unselected));
                }
                break;
            case "bubble":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_bubble_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_bubble_unselected));
                }
                break;
            case "flower":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_flower_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_flower_unselected));
                }
                break;
            case "static":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_static_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_static_unselected));
                }
                break;
            case "butterfly":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_butterfly_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_butterfly_unselected));
                }
                break;
            case "love":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_love_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_love_unselected));
                }
                break;
            case "snow":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_snow_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_snow_unselected));
                }
                break;
            case "star":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_star_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_star_unselected));
                }
                break;
            case "emoji":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_emoji_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_emoji_unselected));
                }
                break;
            case "light":
                if (itemCardBinding.content.isSelected()) {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_light_selected));
                } else {
                    itemCardBinding.image.setBackground(this.context.getDrawable(R.drawable.ic_effect_light_unselected));
                }
                break;
            // An unrecognised name leaves the image background as it was, including whatever an
            // earlier bind set on a recycled view.
            default:
                break;
        }
        // The listener is on the label only, and a new one is created on each bind so it captures
        // this row's category.
        itemCardBinding.label.setOnClickListener(new EffectCategoryClickListener(this, itemEffectCategory));
    }

    @Override
    public final r1.a_2 onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_effect_category_item, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // The variable i always holds the id currently being looked up, so the exception names the
        // first missing view. For example, if imgIcon is found and txtFrameType is not, the
        // message names txtFrameType.
        int i = R.id.imgIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.imgIcon);
        if (appCompatImageView != null) {
            i = R.id.txtFrameType;
            MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.txtFrameType);
            if (materialTextView != null) {
                // The root ConstraintLayout fills two constructor slots of the binding.
                return new ItemCardBinding(constraintLayout, constraintLayout, appCompatImageView, materialTextView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The unchecked cast only drops the wildcard, and this adapter invokes the callback only with
     * ItemEffectCategory values.
     */
    public EffectCategoryAdapter(Context context2, Function1<? super ItemEffectCategory, Unit> onCategoryClick) {
        this.context = context2;
        this.onCategoryClick = (Function1<ItemEffectCategory, Unit>) onCategoryClick;
    }
}
