/*
 * Binds video filter rows using the item_filter_video layout and a shared click listener. Rows
 * come from the base adapter's itemList. Each filter other than NONE gets its thumbnail loaded
 * from app assets with Glide, NONE shows a badge in place of the thumbnail, and the selected
 * filter gets a highlighted label and a visible border. Taps go to a FilterOrMusicClickListener
 * built with this adapter, the bound filter and the value 1. Inflation checks each required child
 * in order and fails naming the first one missing.
 */
package video.filter;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterOrMusicClickListener;
import app.binding.FrameItemBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import video.filter.FilterItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import text.StringsKt;

import androidx.viewbinding.ViewBinding;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;

public final class VideoFilterAdapter extends BaseAdapter {

    /**
     * Receives the chosen filter; the adapter is passed to the click listener, which has access to
     * this field.
     */
    public final Function1<FilterItem, Unit> onFilterSelected;

    /**
     * The constructor fills no list; rows come from whatever the base adapter's itemList holds.
     */
    public VideoFilterAdapter(Function1<? super FilterItem, Unit> onFilterSelected) {
        this.onFilterSelected = (Function1<FilterItem, Unit>) onFilterSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        FilterItem filter = (FilterItem) this.itemList.get(position);
        Intrinsics.checkNotNullExpressionValue(filter, "itemList[position]");
        // Lowercased with the root locale, then spaces become underscores, so a filter named Night
        // Blue loads veffect_thumbs/night_blue.jpg from the assets.
        String imagePath = "file:///android_asset/veffect_thumbs/" + StringsKt.replace(filter.name().toLowerCase(Locale.ROOT), " ", "_") + ".jpg";
        // NONE has no thumbnail to load, and its thumbnail view is hidden just below.
        if (filter != FilterItem.NONE) {
            Glide.with(((FrameItemBinding) holder.binding).thumbnail).load(imagePath).error(R.drawable.ic_sticker_error).into(((FrameItemBinding) holder.binding).thumbnail);
        }
        View view = ((FrameItemBinding) holder.binding).thumbnail;
        Intrinsics.checkNotNullExpressionValue(view, "binding.imgFilter");
        // INVISIBLE keeps the thumbnail's space for NONE, so all rows stay the same size.
        view.setVisibility(filter == FilterItem.NONE ? View.INVISIBLE : View.VISIBLE);
        View view2 = ((FrameItemBinding) holder.binding).badge;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.imgNone");
        // For every filter except NONE the badge is GONE and takes no space.
        view2.setVisibility(filter == FilterItem.NONE ? View.VISIBLE : View.GONE);
        ((FrameItemBinding) holder.binding).label.setText(filter.name());
        ((FrameItemBinding) holder.binding).label.setSelected(this.selectedItem == filter);
        View view3 = ((FrameItemBinding) holder.binding).icon;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.imgBorder");
        // Setting both states matters because holders are reused, so a border left from another
        // position would otherwise stay visible.
        view3.setVisibility(this.selectedItem != filter ? View.INVISIBLE : View.VISIBLE);
        // Replaced on every bind so a recycled row reports the filter it now shows.
        holder.itemView.setOnClickListener(new FilterOrMusicClickListener(this, filter, 1));
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_video, parent, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.cardFilter;
        FrameLayout cardFilter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cardFilter);
        if (cardFilter != null) {
            missingId = R.id.imgBorder;
            AppCompatImageView imgBorder = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBorder);
            if (imgBorder != null) {
                missingId = R.id.imgDownload;
                // imgDownload must exist in the layout but is not kept in the binding.
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgDownload) != null) {
                    missingId = R.id.imgFilter;
                    ImageView imgFilter = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFilter);
                    if (imgFilter != null) {
                        missingId = R.id.imgNone;
                        AppCompatImageView imgNone = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgNone);
                        if (imgNone != null) {
                            missingId = R.id.tvNameTransition;
                            MaterialTextView tvNameTransition = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvNameTransition);
                            if (tvNameTransition != null) {
                                // The binding holds the root, card, border, thumbnail, badge and
                                // name text.
                                return new FrameItemBinding((ConstraintLayout) view, cardFilter, imgBorder, imgFilter, imgNone, tvNameTransition);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the first child that was not
        // found, which goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
