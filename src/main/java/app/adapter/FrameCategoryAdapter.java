/*
 * Shows frame categories as text labels. The label equal to the base adapter's selectedItem is
 * marked selected and drawn white; the others are drawn gray. A tap goes through
 * FrameCategoryClickListener, which selects the item at the holder's current position and then
 * reports it through onCategorySelected.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.FrameCategoryItem;
import com.calmedor.videomaker.R;

import app.binding.LabelBinding;
import app.core.extension.ContextExtensionsKt;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCategoryAdapter extends BaseAdapter {
    public final Context context;
    public final Function1<FrameCategoryItem, Unit> onCategorySelected;

    public FrameCategoryAdapter(Context context, Function1<? super FrameCategoryItem, Unit> function1) {
        this.context = context;
        this.onCategorySelected = (Function1<FrameCategoryItem, Unit>) function1;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_frame_category_item, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i holds the id being looked up so the exception message can name it.
        int i = R.id.txtFrameType;
        MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.txtFrameType);
        // If the label view is missing from the inflated layout, a NullPointerException naming the
        // id is thrown instead of returning a binding with a null view.
        if (materialTextView != null) {
            return new LabelBinding(constraintLayout, materialTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        FrameCategoryItem frameCategoryItem = (FrameCategoryItem) this.itemList.get(i);
        Intrinsics.checkNotNullExpressionValue(frameCategoryItem, "itemList[position]");
        FrameCategoryItem frameCategoryItem2 = frameCategoryItem;
        LabelBinding binding = (LabelBinding) baseViewHolder.binding;
        binding.label.setText(frameCategoryItem2.getName());
        // The selected state and the text colour both use the same equals test against
        // selectedItem, so the two always agree for a row.
        binding.label.setSelected(Intrinsics.areEqual(this.selectedItem, frameCategoryItem2));
        TextView textView = binding.label;
        Context context = this.context;
        // Selected gives white, unselected gives gray_99. Both colours are resolved through the
        // context held since construction.
        textView.setTextColor(ContextExtensionsKt.getColorCompat(context, Intrinsics.areEqual(this.selectedItem, frameCategoryItem2) ? R.color.white : R.color.gray_99));
        // The listener keeps the holder, not the bind-time index, so the tapped item is looked up
        // by the position at click time.
        binding.label.setOnClickListener(new FrameCategoryClickListener(baseViewHolder, this));
    }
}
