/*
 * Binds slide thumbnails for a sortable RecyclerView. Each row loads the slide's image path
 * through Glide and shows the divider view only on the row whose index equals selectedPosition.
 * Each row's root gets an ItemLongClickListener built from the binding, this adapter and the
 * holder, and that listener handles long presses. The touch helper passed to the constructor is
 * kept in a public field.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.IconOverlayBinding;

public final class SortThumbAdapter extends BaseAdapter {

    public int selectedPosition;
    public androidx.recyclerview.widget.p_2 touchHelper;

    public SortThumbAdapter(androidx.recyclerview.widget.p_2 touchHelper) {
        this.touchHelper = touchHelper;
        // -1 matches no row, so no divider is visible until the field is changed.
        this.selectedPosition = -1;
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        // Inflates the item layout into the parent
        View viewInflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_item_thumbnail_sort, viewGroup, false);
        // missingId tracks the id being checked, so the exception names the first view that was
        // not found.
        int missingId = R.id.imgThumbnail;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(viewInflate, R.id.imgThumbnail);
        if (appCompatImageView != null) {
            missingId = R.id.viewOverlay;
            View overlay = androidx.activity.p_2.c(viewInflate, R.id.viewOverlay);
            if (overlay != null) {
                return new IconOverlayBinding((ConstraintLayout) viewInflate, appCompatImageView, overlay);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        IconOverlayBinding iconOverlayBinding = (IconOverlayBinding) baseViewHolder.binding;
        SlideDataItem slideDataItem = (SlideDataItem) itemList.get(position);
        AppCompatImageView appCompatImageView = iconOverlayBinding.iconView;
        String pathImage = slideDataItem.getPathImage();
        // PREFER_RGB_565 lets Glide decode at 2 bytes per pixel instead of the 4 used by
        // ARGB_8888, halving bitmap memory for these thumbnails. It is only a preference, so
        // images with transparency may still decode with alpha.
        BaseRequestOptions<?> requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        RequestBuilder<Drawable> requestBuilder = Glide.with(appCompatImageView.getContext()).load(pathImage).apply((RequestOptions) requestOptions);
        requestBuilder.into(appCompatImageView);
        View view = iconOverlayBinding.divider;
        // Visibility is recomputed on every bind, so a change to selectedPosition shows only on
        // rows that get rebound.
        view.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        // A new listener is attached on each bind, replacing the one left from the row's previous
        // item.
        iconOverlayBinding.rootView.setOnLongClickListener(new ItemLongClickListener(iconOverlayBinding, this, baseViewHolder, 1));
    }
}
