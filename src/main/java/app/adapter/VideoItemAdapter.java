/*
 * Shows media clips as rows with a thumbnail or disk icon, a title, and a "duration - size" line,
 * in one of two modes. In selection mode each row shows a check icon that mirrors the item's own
 * selected flag, and a row tap goes to MediaItemClickListener. Otherwise the row and its centre
 * icon get click listeners through setThrottledClickListener, plus a long-click listener.
 * Selection lives on each AppMediaItem rather than in a separate set, so deselectAll and
 * getSelectedItems walk the whole item list.
 */
package app.adapter;

import app.util.AppUtils;
import app.format.FormatUtils;
import app.settings.TimeUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.ClipItemBinding;
import app.network.check.ViewExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class VideoItemAdapter extends BaseAdapter {
    /**
     * Read only at bind time, so a change shows up only after the rows are rebound.
     */
    public boolean selectionMode;
    /**
     * When true, every row shows the fixed disk drawable instead of loading a thumbnail from the
     * file.
     */
    public boolean diskMode;
    public final kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit> onItemClick;
    public final kotlin.jvm.functions.Function2<AppMediaItem, Integer, kotlin.Unit> onItemMoreClick;
    public final kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit> onItemSelect;
    public final kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit> onItemLongClick;
    public final kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> onSelectionChanged;

    @SuppressLint("NotifyDataSetChanged")
    public final void deselectAll() {
        Iterator<AppMediaItem> it = (Iterator) itemList.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the flagged items in list order, which is empty when none are flagged.
     */
    public final ArrayList<AppMediaItem> getSelectedItems() {
        Iterable itemList = this.itemList;
        ArrayList arrayList = new ArrayList();
        for (Object item : itemList) {
            if (((AppMediaItem) item).isSelected()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    @Override
    public final r1.a_2 onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_video_studio, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = R.id.divider;
        View divider = androidx.activity.p_2.c(inflate, R.id.divider);
        if (divider != null) {
            i = R.id.ivCheckBox;
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.ivCheckBox);
            if (appCompatImageView != null) {
                i = R.id.ivMore;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.ivMore);
                if (appCompatImageView2 != null) {
                    i = R.id.ivThumbnail;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.activity.p_2.c(inflate, R.id.ivThumbnail);
                    if (appCompatImageView3 != null) {
                        i = R.id.tvDurationSize;
                        MaterialTextView materialTextView = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.tvDurationSize);
                        if (materialTextView != null) {
                            i = R.id.tvNameVideo;
                            MaterialTextView materialTextView2 = (MaterialTextView) androidx.activity.p_2.c(inflate, R.id.tvNameVideo);
                            if (materialTextView2 != null) {
                                // The root layout fills two binding slots.
                                return new ClipItemBinding(constraintLayout, constraintLayout, divider, appCompatImageView, appCompatImageView2, appCompatImageView3, materialTextView, materialTextView2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Object obj = itemList.get(i);
        AppMediaItem appMediaItem = (AppMediaItem) obj;
        ClipItemBinding clipItemBinding = (ClipItemBinding) baseViewHolder.binding;
        String path = appMediaItem.getPath();
        // A null path is replaced so the File constructor gets a non-null argument. A file that
        // does not exist reports a length of 0, which then shows as its size.
        File file = new File(path != null ? path : "");
        if (this.diskMode) {
            clipItemBinding.rightIcon.setImageResource(R.drawable.img_disk);
        } else {
            Context context = clipItemBinding.rootLayout.getContext();
            Uri fileUri = AppUtils.getFileUri(context, file.getAbsolutePath());
            AppCompatImageView appCompatImageView = clipItemBinding.rightIcon;
            // Loads the file's content URI into the right icon, passing the dimen10 pixel size as
            // the extra argument.
            AppUtils.loadTransformedImageInto(appCompatImageView, fileUri, clipItemBinding.rootLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dimen10));
        }
        clipItemBinding.subtitleLabel.setText(appMediaItem.getTitle());
        TextView textView = clipItemBinding.titleLabel;
        // Produces, for example, "<formatted duration> - <formatted size>". Arrays.copyOf only
        // builds the two-element varargs array.
        String format = String.format("%s - %s",
                Arrays.copyOf(new Object[]{TimeUtils.formatDuration(appMediaItem.getDuration()), FormatUtils.formatFileSize(file.length())}, 2));
        textView.setText(format);
        AppCompatImageView appCompatImageView2 = clipItemBinding.leftIcon;
        // The centre icon turns INVISIBLE, so it keeps its space and the row does not shift when the
        // mode changes.
        appCompatImageView2.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
        clipItemBinding.centerIcon.setVisibility(this.selectionMode ? View.INVISIBLE : View.VISIBLE);
        if (this.selectionMode) {
            // The check icon's selected state mirrors the item's flag.
            clipItemBinding.leftIcon.setSelected(appMediaItem.isSelected());
            // Long press is turned off so that it does nothing while items are being selected.
            clipItemBinding.contentLayout.setLongClickable(false);
            clipItemBinding.contentLayout.setOnClickListener(new MediaItemClickListener(appMediaItem, clipItemBinding, this, i));
            // Returning here skips the normal-mode listeners; the row's click listener has already
            // been replaced above.
            return;
        }
        // Long click is re-enabled because a recycled row may last have been bound in selection
        // mode.
        clipItemBinding.contentLayout.setLongClickable(true);
        ConstraintLayout constraintLayout = clipItemBinding.contentLayout;
        ViewExtensionsKt.setThrottledClickListener(constraintLayout, new MediaItemClickLambda(this, appMediaItem));
        AppCompatImageView appCompatImageView3 = clipItemBinding.centerIcon;
        ViewExtensionsKt.setThrottledClickListener(appCompatImageView3, new MediaItemLambda(this, appMediaItem, i));
        // The long-click listener receives this row's item.
        clipItemBinding.contentLayout.setOnLongClickListener(new MediaLongClickListener(this, appMediaItem));
    }

    /**
     * The casts only drop the wildcards from the callback types; each callback is stored for the
     * row listener classes to use.
     */
    public VideoItemAdapter(kotlin.jvm.functions.Function1<? super AppMediaItem, kotlin.Unit> onItemClick,
            kotlin.jvm.functions.Function2<? super AppMediaItem, ? super Integer, kotlin.Unit> onItemMoreClick,
            kotlin.jvm.functions.Function1<? super AppMediaItem, kotlin.Unit> onItemSelect,
            kotlin.jvm.functions.Function1<? super AppMediaItem, kotlin.Unit> onItemLongClick,
            kotlin.jvm.functions.Function2<? super Integer, ? super Boolean, kotlin.Unit> onSelectionChanged) {
        this.onItemClick = (kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit>) onItemClick;
        this.onItemMoreClick = (kotlin.jvm.functions.Function2<AppMediaItem, Integer, kotlin.Unit>) onItemMoreClick;
        this.onItemSelect = (kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit>) onItemSelect;
        this.onItemLongClick = (kotlin.jvm.functions.Function1<AppMediaItem, kotlin.Unit>) onItemLongClick;
        this.onSelectionChanged = (kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit>) onSelectionChanged;
    }
}
