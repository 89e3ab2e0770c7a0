/*
 * Binds filter rows in a list for choosing a video filter. Each row loads its filter's asset
 * thumbnail with Glide, shows a badge in place of the thumbnail for NONE, and marks the label and
 * border of the selected filter. A tap goes to FilterClickListener, which updates the selection
 * and calls onFilterSelected. Row views are inflated and each required child is checked in turn,
 * so a layout missing one fails with its resource name.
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

import app.binding.ThumbItemBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import video.filter.FilterItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import text.StringsKt;

import androidx.viewbinding.ViewBinding;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;

public final class MagicFilterAdapter extends BaseAdapter {

    /**
     * Called with the newly chosen filter, only when the selection changes.
     */
    public final Function1<FilterItem, Unit> onFilterSelected;

    public List<FilterItem> filters;

    public MagicFilterAdapter(Function1<? super FilterItem, Unit> onFilterSelected) {
        this.onFilterSelected = (Function1<FilterItem, Unit>) onFilterSelected;
        // Binding reads rows from the base adapter's itemList, not from this list.
        this.filters = FilterItem.createFilterList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        FilterItem filter = (FilterItem) this.itemList.get(position);
        Intrinsics.checkNotNullExpressionValue(filter, "itemList[position]");
        FilterItem filterModel = filter;
        // The asset name is the filter name lowercased with Locale.ROOT, so the result does not
        // depend on the device language, and with spaces turned into underscores: a filter named
        // Warm Tone maps to veffect_thumbs/warm_tone.jpg.
        String imagePath = "file:///android_asset/veffect_thumbs/" + StringsKt.replace(filterModel.name().toLowerCase(Locale.ROOT), " ", "_") + ".jpg";
        // NONE has no thumbnail to load; for any other filter, a failed load shows the error
        // drawable.
        if (filterModel != FilterItem.NONE) {
            Glide.with(((ThumbItemBinding) holder.binding).thumbnail).load(imagePath).error(R.drawable.ic_sticker_error).into(((ThumbItemBinding) holder.binding).thumbnail);
        }
        View view = ((ThumbItemBinding) holder.binding).thumbnail;
        Intrinsics.checkNotNullExpressionValue(view, "binding.imgFilter");
        // For NONE the thumbnail is hidden but keeps its space, so the row does not change size.
        view.setVisibility(filterModel == FilterItem.NONE ? View.INVISIBLE : View.VISIBLE);
        View view2 = ((ThumbItemBinding) holder.binding).badge;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.imgNone");
        view2.setVisibility(filterModel == FilterItem.NONE ? View.VISIBLE : View.GONE);
        ((ThumbItemBinding) holder.binding).label.setText(filterModel.name());
        ((ThumbItemBinding) holder.binding).label.setSelected(this.selectedItem == filterModel);
        View view3 = ((ThumbItemBinding) holder.binding).icon;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.imgBorder");
        // Both states are set on every bind because holders are reused, and a border left from an
        // earlier position would otherwise remain.
        view3.setVisibility(this.selectedItem == filterModel ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener on each bind makes a recycled row report the filter it now shows.
        holder.itemView.setOnClickListener(new FilterClickListener(this, filterModel));
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_video_magic, parent, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.cardFilter;
        FrameLayout cardFilter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.cardFilter);
        if (cardFilter != null) {
            missingId = R.id.imgBorder;
            AppCompatImageView imgBorder = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBorder);
            if (imgBorder != null) {
                missingId = R.id.imgDownload;
                // imgDownload is only checked for presence and is not passed into the binding.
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
                                return new ThumbItemBinding((ConstraintLayout) view, cardFilter, imgBorder, imgFilter, imgNone, tvNameTransition);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first required child that
        // was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
