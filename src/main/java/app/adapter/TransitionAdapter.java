/*
 * Serves two row kinds from one adapter, fixed by which constructor is used. The constructor with
 * a selected index sets variant 0 and shows duration chips labeled 1s, 2s and so on. The
 * one-argument constructor sets variant 1 and shows slide thumbnails with a transition icon after
 * each. onCreateViewHolder and bindItem both switch on variant, so their binding types must agree.
 * Duration clicks go through ToolItemClickListener with the item's integer value. Thumbnail clicks
 * go through TransitionItemClickListener, which sets selectedIndex and skips the last slide.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.videomaker.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.DurationStickerBinding;
import app.binding.RoundedImageBinding;
import kotlin.jvm.functions.Function1;

import java.io.File;

public final class TransitionAdapter extends BaseAdapter {
    // 0 shows duration items, any other value shows transition thumbnails
    public final int variant;
    /**
     * In variant 1 this is the row whose transition icon is drawn active; it defaults to 0 there,
     * so the first row starts highlighted. In variant 0 it appears only in the divider width sum.
     */
    public int selectedIndex;
    /**
     * Raw Function1: variant 0 passes it the item value, variant 1 the row index.
     */
    public final Function1 onItemSelected;

    public TransitionAdapter(int selectedIndex, Function1 onItemSelected) {
        this.variant = 0;
        this.selectedIndex = selectedIndex;
        this.onItemSelected = onItemSelected;
    }

    public TransitionAdapter(Function1 onItemSelected) {
        this.variant = 1;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both branches call bindItem, which does its own switch on variant.
        switch (this.variant) {
            case 0:
                bindItem((BaseViewHolder) viewHolder, position);
                return;
            default:
                bindItem((BaseViewHolder) viewHolder, position);
                return;
        }
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.variant) {
            case 0:
                // Variant 0 inflates through DurationStickerBinding.inflate instead of the per-id
                // checks below.
                return DurationStickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            default:
                // Inflates the item layout into the parent
                View viewInflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_thumb_image_in_transition, viewGroup, false);
                // missingId is updated before each lookup, so the exception names the first view
                // that came back null.
                int missingId = R.id.frameClick;
                FrameLayout frameLayout = (FrameLayout) androidx.activity.p_2.c(viewInflate, R.id.frameClick);
                if (frameLayout != null) {
                    missingId = R.id.ivThumbnail;
                    RoundedImageView roundedImageView = (RoundedImageView) androidx.activity.p_2.c(viewInflate, R.id.ivThumbnail);
                    if (roundedImageView != null) {
                        missingId = R.id.ivTransition;
                        ImageView imageView = (ImageView) androidx.activity.p_2.c(viewInflate, R.id.ivTransition);
                        if (imageView != null) {
                            return new RoundedImageBinding((ConstraintLayout) viewInflate, frameLayout, roundedImageView, imageView);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        }
    }

    public final void bindItem(BaseViewHolder baseViewHolder, int position) {
        switch (this.variant) {
            case 0: {
                // Variant 0 items must be Numbers; their int value, not the row index, identifies
                // the chip for selection and clicks.
                int iIntValue = ((Number) this.itemList.get(position)).intValue();
                DurationStickerBinding durationStickerBinding = (DurationStickerBinding) baseViewHolder.binding;
                int iconWidth = durationStickerBinding.icon.getLayoutParams().width;
                int itemCount = getItemCount();
                // The width left after subtracting selectedIndex and every icon's width is spread
                // over itemCount - 1 gaps, and max keeps a one-item list from dividing by zero.
                // For example, if androidx.appcompat.app.x.l returns 1000, with selectedIndex 0, 5
                // items and 40-px icons, each divider gets (1000 - 0 - 200) / 4 = 200.
                int lineWidth = (androidx.appcompat.app.x.l(durationStickerBinding) - this.selectedIndex - iconWidth * itemCount) / Math.max(itemCount - 1, 1);
                durationStickerBinding.divider.getLayoutParams().width = lineWidth;
                View view = durationStickerBinding.divider;
                // Dividers sit only between chips, so the last row hides its divider.
                view.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
                // The label follows the row position, so the first chip reads "1s" whatever its
                // stored value.
                durationStickerBinding.label.setText((position + 1) + "s");
                View view2 = durationStickerBinding.icon;
                Integer num = (Integer) this.selectedItem;
                // A null selectedItem means no item is selected yet.
                view2.setSelected(num != null && num.intValue() == iIntValue);
                // The listener receives the item value, the same value compared with selectedItem
                // above.
                durationStickerBinding.content.setOnClickListener(new ToolItemClickListener(this, iIntValue));
                return;
            }
            default: {
                SlideDataItem slideDataItem = (SlideDataItem) this.itemList.get(position);
                RoundedImageBinding roundedImageBinding = (RoundedImageBinding) baseViewHolder.binding;
                Context context = roundedImageBinding.root.getContext();
                // The listener keeps the bind-time position and slide.
                roundedImageBinding.root.setOnClickListener(new TransitionItemClickListener(position, this, slideDataItem));
                String pathImage = slideDataItem.getPathImage();
                RoundedImageView roundedImageView = roundedImageBinding.roundedImage;
                // The path is treated as a local file; Glide center-crops it and shows
                // R.drawable.ic_holder while loading.
                Uri uriFromFile = Uri.fromFile(new File(pathImage));
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(uriFromFile).centerCrop()).placeholder(R.drawable.ic_holder)).into(roundedImageView);
                ImageView imageView;
                int iconRes;
                // Only the row equal to selectedIndex gets the active icon; every other row gets
                // the plain one.
                if (this.selectedIndex == position) {
                    imageView = roundedImageBinding.image;
                    iconRes = R.drawable.ic_tool_transition_active;
                } else {
                    imageView = roundedImageBinding.image;
                    iconRes = R.drawable.ic_tool_transition;
                }
                imageView.setImageResource(iconRes);
                ImageView imageView2 = roundedImageBinding.image;
                // No transition follows the last item
                imageView2.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }
}
