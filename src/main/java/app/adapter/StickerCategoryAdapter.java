/*
 * Shows a fixed strip of 20 sticker category tabs built in the constructor. Position 0 is a
 * custom-sticker entry and positions 1 to 19 show thumbnails from bundled assets. Each tab draws a
 * selection line when it equals the adapter's selected item, plus a download badge chosen from
 * downloadStates. A tap selects the tab and reports its position through onStickerSelected.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.calmedor.core.model.CategoryStickerModelData;
import com.calmedor.videomaker.R;

import java.util.ArrayList;

import app.binding.ImageItemBinding;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import com.calmedor.core.model.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerCategoryAdapter extends BaseAdapter {
    /**
     * Download state per category, read at position minus 1 because position 0 has no entry here.
     * All 20 slots start as NOT_DOWNLOAD.
     */
    public final DownloadState[] downloadStates;
    public final Function1<Integer, Unit> onStickerSelected;

    public StickerCategoryAdapter(Function1<? super Integer, Unit> function1) {
        this.onStickerSelected = (Function1<Integer, Unit>) function1;
        DownloadState[] downloadStateArr = new DownloadState[20];
        for (int i = 0; i < 20; i++) {
            downloadStateArr[i] = DownloadState.NOT_DOWNLOAD;
        }
        this.downloadStates = downloadStateArr;
        ArrayList arrayList = new ArrayList();
        // Position 0 gets id -1 and empty strings. Position n from 1 to 19 gets id n-1 and
        // thumbnail S_(n-1).png, so position 3 shows S_2.png. The last constructor argument is
        // true only for positions 0 and 1.
        for (int i2 = 0; i2 < 20; i2++) {
            CategoryStickerModelData categoryStickerModelData;
            if (i2 == 0) {
                categoryStickerModelData = new CategoryStickerModelData(-1, "", "", "", true);
            } else {
                categoryStickerModelData = new CategoryStickerModelData(i2 - 1, "", "file:///android_asset/stickers/thumb/S_" + (i2 - 1) + ".png", "", i2 == 1);
            }
            arrayList.add(categoryStickerModelData);
        }
        setItems(arrayList);
        // The custom entry at index 0 starts as the selected item.
        select(this.itemList.get(0));
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = android.support.v4.media.b_2.b(viewGroup, "parent", R.layout.adapter_category_sticker, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i follows the id being looked up so the exception names the first missing view.
        int i = R.id.imgDownload;
        ImageView imageView = (ImageView) androidx.activity.p_2.c(inflate, R.id.imgDownload);
        if (imageView != null) {
            i = R.id.imgSticker;
            ImageView imageView2 = (ImageView) androidx.activity.p_2.c(inflate, R.id.imgSticker);
            if (imageView2 != null) {
                i = R.id.lineSelected;
                View lineView = androidx.activity.p_2.c(inflate, R.id.lineSelected);
                if (lineView != null) {
                    return new ImageItemBinding(constraintLayout, constraintLayout, imageView, imageView2, lineView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Object obj = this.itemList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "itemList[position]");
        final CategoryStickerModelData categoryStickerModelData = (CategoryStickerModelData) obj;
        ImageItemBinding binding = (ImageItemBinding) baseViewHolder.binding;
        RequestManager requestManager = Glide.with(binding.imageEnd);
        // Position 0 clears any pending Glide request for the view before setting the fixed icon.
        // Without this, a recycled row could later receive a thumbnail from the position it showed
        // before.
        if (i == 0) {
            requestManager.clear(binding.imageEnd);
            binding.imageEnd.setImageResource(R.drawable.ic_custom_sticker);
        } else {
            // Thumbnails are requested at 120 by 120 pixels, and a failed load shows the error
            // drawable.
            requestManager.load(categoryStickerModelData.getLogoUrlThumbnail()).apply(new RequestOptions().override(120, 120)).error(R.drawable.ic_sticker_error).into(binding.imageEnd);
        }
        View view = binding.separator;
        Intrinsics.checkNotNullExpressionValue(view, "lineSelected");
        view.setVisibility(Intrinsics.areEqual(this.selectedItem, categoryStickerModelData) ? View.VISIBLE : View.GONE);
        // Position 0 always counts as downloaded; position n reads downloadStates[n-1].
        DownloadState downloadState = i == 0 ? DownloadState.DOWNLOADED : this.downloadStates[i - 1];
        int i2 = R.drawable.ic_download;
        // A state other than DOWNLOADED or DOWNLOADING keeps the default download icon.
        switch (downloadState) {
            case DOWNLOADED:
                i2 = R.drawable.ic_downloaded;
                break;
            case DOWNLOADING:
                i2 = R.drawable.ic_downloading;
                break;
            default:
                break;
        }
        // A downloaded tab skips setting the badge image. The two branches then pass the badge
        // view to different helper calls.
        if (i2 == R.drawable.ic_downloaded) {
            ImageView imageView = binding.imageStart;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgDownload");
            androidx.activity.q_2.e(imageView);
        } else {
            binding.imageStart.setImageResource(i2);
            ImageView imageView2 = binding.imageStart;
            Intrinsics.checkNotNullExpressionValue(imageView2, "imgDownload");
            androidx.activity.q_2.n(imageView2);
        }
        // The listener captures the bind-time position, which is reported unchanged when the tab
        // is tapped.
        binding.container.setOnClickListener(new StickerCategoryClickListener(this, categoryStickerModelData, i));
    }
}
