/*
 * Lists every AspectRatio value as a selectable card with a ratio icon and a text label, in the
 * enum's declaration order. Binding sizes the icon by orientation, highlights the base adapter's
 * selectedItem, and picks a coloured or gray icon set according to grayscaleMode. Each row also
 * gets a RatioItemClickListener that reports the tapped ratio through onRatioClick. Nothing here
 * changes selectedItem on a click, so the caller must update the selection and rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.CardBinding;
import app.sticker2.RatioValueKt;
import com.calmedor.core.model.AspectRatio;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class RatioAdapter extends BaseAdapter {
    // 2 selects the gray ratio icons
    public final int grayscaleMode;
    /**
     * Receives the AspectRatio stored at the tapped row's bind-time position.
     */
    public final Function1<AspectRatio, kotlin.Unit> onRatioClick;

    @Override
    public final r1.a_2 onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_it_ratio, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = R.id.frameRatio;
        FrameLayout frameLayout = (FrameLayout) androidx.activity.p_2.c(inflate, R.id.frameRatio);
        if (frameLayout != null) {
            i = R.id.imgRatio;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.imgRatio);
            if (appCompatImageView != null) {
                i = R.id.txtRatio;
                MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.txtRatio);
                if (materialTextView != null) {
                    // The root layout fills two binding slots.
                    return new CardBinding(constraintLayout, constraintLayout, frameLayout, appCompatImageView, materialTextView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i4;
        CardBinding cardBinding = (CardBinding) ((BaseViewHolder) viewHolder).binding;
        Object obj = itemList.get(i);
        AspectRatio aspectRatio = (AspectRatio) obj;
        Context context = cardBinding.rootView.getContext();
        ViewGroup.LayoutParams layoutParams = cardBinding.icon.getLayoutParams();
        // Landscape ratios (16:9 and 4:3) get a fixed width of dimen70 and a height of -2, which
        // is WRAP_CONTENT. Every other ratio, including 9:16, 3:4 and 1:1, gets a fixed dimen70
        // height and a wrapped width.
        if (aspectRatio == AspectRatio.RATIO_16_9 || aspectRatio == AspectRatio.RATIO_4_3) {
            layoutParams.height = -2;
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.dimen70);
        } else {
            layoutParams.width = -2;
            layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dimen70);
        }
        cardBinding.label.setText(RatioValueKt.toRatioValue(aspectRatio));
        // Comparing by identity works here because the items are enum constants.
        cardBinding.label.setSelected(aspectRatio == selectedItem);
        if (aspectRatio == selectedItem) {
            cardBinding.icon.setBackgroundResource(R.drawable.background_round_rect_purple_stroke_5);
        } else {
            // Resource 0 clears the background, so a recycled view does not keep the purple
            // highlight from another ratio.
            cardBinding.icon.setBackgroundResource(0);
        }
        AppCompatImageView appCompatImageView = cardBinding.icon;
        int i5 = this.grayscaleMode;
        // Any value other than 2 uses the coloured icon set.
        if (i5 == 2) {
            if (aspectRatio == AspectRatio.RATIO_16_9) {
                i4 = R.drawable.img_ratio_16_9_gray;
            } else if (aspectRatio == AspectRatio.RATIO_9_16) {
                i4 = R.drawable.img_ratio_9_16_gray;
            } else if (aspectRatio == AspectRatio.RATIO_4_3) {
                i4 = R.drawable.img_ratio_4_3_gray;
            } else {
                // Any ratio not named above falls through to the 1:1 icon.
                i4 = aspectRatio == AspectRatio.RATIO_3_4 ? R.drawable.img_ratio_3_4_gray : R.drawable.img_ratio_1_1_gray;
            }
            appCompatImageView.setImageResource(i4);
            // The listener captures the bind-time position i, not the item itself.
            cardBinding.content.setOnClickListener(new RatioItemClickListener(this, i));
        } else {
            if (aspectRatio == AspectRatio.RATIO_16_9) {
                i4 = R.drawable.img_ratio_16_9;
            } else if (aspectRatio == AspectRatio.RATIO_9_16) {
                i4 = R.drawable.img_ratio_9_16;
            } else if (aspectRatio == AspectRatio.RATIO_4_3) {
                i4 = R.drawable.img_ratio_4_3;
            } else {
                i4 = aspectRatio == AspectRatio.RATIO_3_4 ? R.drawable.img_ratio_3_4 : R.drawable.img_ratio_1_1;
            }
            appCompatImageView.setImageResource(i4);
            cardBinding.content.setOnClickListener(new RatioItemClickListener(this, i));
        }
    }

    /**
     * The item list is built from a copy of AspectRatio.values() and handed to setItems, so the
     * adapter holds one row per enum constant.
     */
    public RatioAdapter(int grayscaleMode, Function1<? super AspectRatio, kotlin.Unit> onRatioClick) {
        this.grayscaleMode = grayscaleMode;
        this.onRatioClick = (Function1<AspectRatio, kotlin.Unit>) onRatioClick;
        AspectRatio[] values = AspectRatio.values();
        setItems(com.google.gson.internal.b_2.c(Arrays.copyOf(values, values.length)));
    }
}
