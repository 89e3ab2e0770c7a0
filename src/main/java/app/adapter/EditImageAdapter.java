/*
 * Binds slide thumbnails for a RecyclerView, where each row shows a two-digit index, a mm:ss
 * duration and the slide image, with a marker view visible only on the selected row. A row click
 * goes through SelectPositionClickListener, which reports the index to onPositionClick and then
 * calls setSelectedPosition. setSelectedPosition stores the index and redraws every row, so only
 * one marker shows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.TwoImageTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.AppUtils;

import java.util.Arrays;

public final class EditImageAdapter extends BaseAdapter {
    /**
     * Receives the zero-based index of a newly selected row; the constructor's cast is unchecked,
     * and the shown caller passes Integer.valueOf(position).
     */
    public final Function1<Integer, Unit> onPositionClick;
    /**
     * Starts at 0, so the first row shows its marker before any click.
     */
    public int selectedPosition;

    public EditImageAdapter(Function1<? super Integer, Unit> onPositionClick) {
        this.onPositionClick = (Function1<Integer, Unit>) onPositionClick;
    }

    /**
     * Whole minutes come from integer division, and the leftover is truncated to whole seconds.
     * For example, 75500 ms gives 1 minute and (75500 - 60000) / 1000 = 15, so "01:15". %02d only
     * pads, so 100 or more minutes prints three digits.
     */
    public final String formatDuration(int millis) {
        int minutes = millis / 60000;
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf((millis - (minutes * 60000)) / 1000)}, 2));
        return format;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row's marker visibility depends on selectedPosition, so the whole list is redrawn
        // rather than only the old and new rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Object obj = itemList.get(position);
        SlideDataItem slideDataItem = (SlideDataItem) obj;
        TwoImageTextBinding twoImageTextBinding = (TwoImageTextBinding) baseViewHolder.binding;
        View view = twoImageTextBinding.firstImage;
        view.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        // The listener keeps the position from bind time; a row bound again later gets a new
        // listener with its new position.
        twoImageTextBinding.root.setOnClickListener(new SelectPositionClickListener(this, position));
        TextView textView = twoImageTextBinding.titleText;
        // One-based label: position 0 shows "01" and position 99 shows "100".
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(position + 1)}, 1));
        textView.setText(format);
        // Every slide but the last is shown with one more second
        twoImageTextBinding.subtitleText.setText(position == itemList.size() - 1 ? formatDuration(slideDataItem.getMImageDuration()) : formatDuration(slideDataItem.getMImageDuration() + 1000));
        AppCompatImageView appCompatImageView = twoImageTextBinding.secondImage;
        Context context = twoImageTextBinding.root.getContext();
        // The image path is turned into a Uri with the row's context and handed to AppUtils
        // together with the pixel size of R.dimen.dimen12.
        AppUtils.loadTransformedImageInto(appCompatImageView, AppUtils.getFileUri(context, slideDataItem.getPathImage()), twoImageTextBinding.root.getContext().getResources().getDimensionPixelSize(R.dimen.dimen12));
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        // Inflates the item layout into the parent
        View viewInflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_thumb_edit_image, viewGroup, false);
        // missingId is advanced before each lookup, so if a view comes back null the exception
        // names the first id that was absent.
        int missingId = R.id.imgBorder;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(viewInflate, R.id.imgBorder);
        if (appCompatImageView != null) {
            missingId = R.id.ivImage;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.activity.p_2.c(viewInflate, R.id.ivImage);
            if (appCompatImageView2 != null) {
                missingId = R.id.tvCountImages;
                MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(viewInflate, R.id.tvCountImages);
                if (materialTextView != null) {
                    missingId = R.id.tvDuration;
                    MaterialTextView materialTextView2 = (MaterialTextView) androidx.activity.p_2.c(viewInflate, R.id.tvDuration);
                    if (materialTextView2 != null) {
                        // Reached only when all four views were found; the root is cast to
                        // ConstraintLayout.
                        return new TwoImageTextBinding((ConstraintLayout) viewInflate, appCompatImageView, appCompatImageView2, materialTextView, materialTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
