/*
 * Binds song rows. Each row gets a circular thumbnail picked by position from ten bundled
 * drawables, its name and duration, and a status icon chosen by DownloadState. Rows are
 * highlighted by comparing each item with selectedMusic using equals. selectItem and
 * MusicClickListener work with the base adapter's selected item instead. Each bind attaches a
 * MusicClickListener that reports a newly chosen song and its bind-time position through
 * onMusicSelected. onCreateViewHolder checks each required child in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calmedor.core.model.MusicItemData;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.ImageTextBinding2;
import app.download.DownloadProgressRunnable;
import com.calmedor.core.model.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Adapter hiển thị danh sách nhạc
 * - Hiển thị tên bài hát, thời lượng, trạng thái tải (đã tải, chưa tải, đang tải)
 * - Hiển thị thumbnail cho từng item
 * - Đánh dấu bài đang được chọn
 */
public final class MusicListAdapter extends BaseAdapter {

    /**
     * Null means no row is highlighted and no downloaded tick is shown.
     */
    public MusicItemData selectedMusic;
    public final Context context;
    public final Function2<MusicItemData, Integer, Unit> onMusicSelected;

    // Khởi tạo adapter, callback khi user chọn nhạc
    public MusicListAdapter(Context context, Function2<? super MusicItemData, ? super Integer, Unit> onMusicSelected) {
        this.context = context;
        this.onMusicSelected = (Function2<MusicItemData, Integer, Unit>) onMusicSelected;
    }


    // Tạo binding dựa trên layout adapter_my_music_item
    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        View view = android.support.v4.media.b_2.b(parent, "parent", R.layout.adapter_my_music_item, parent, false);
        // missingId always holds the ID being checked, so the exception below names the first
        // absent view. animWave is only checked for presence and is not kept in the binding.
        int missingId = R.id.animWave;
        if ((LottieAnimationView) androidx.activity.p_2.c(view, R.id.animWave) != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.divider;
            View divider = androidx.activity.p_2.c(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.icTick;
                ImageView icTick = (ImageView) androidx.activity.p_2.c(view, R.id.icTick);
                if (icTick != null) {
                    missingId = R.id.ivThumbnail;
                    AppCompatImageView ivThumbnail = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.ivThumbnail);
                    if (ivThumbnail != null) {
                        missingId = R.id.tvMusicName;
                        AppCompatTextView tvMusicName = (AppCompatTextView) androidx.activity.p_2.c(view, R.id.tvMusicName);
                        if (tvMusicName != null) {
                            missingId = R.id.tvTotalDuration;
                            AppCompatTextView tvTotalDuration = (AppCompatTextView) androidx.activity.p_2.c(view,
                                    R.id.tvTotalDuration);
                            if (tvTotalDuration != null) {
                                return new ImageTextBinding2(layout, layout, divider, icTick, ivThumbnail, tvMusicName,
                                        tvTotalDuration);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    // Gán dữ liệu bài nhạc vào view, xử lý trạng thái tải và thumbnail
    // Bắt sự kiện click để chọn nhạc
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        MusicItemData item = (MusicItemData) this.itemList.get(position);

        Intrinsics.checkNotNullExpressionValue(item, "itemList[position]");
        ImageTextBinding2 binding = (ImageTextBinding2) baseViewHolder.binding;
        int logoId;
        // Thumbnails cycle every ten rows. For example, position 23 gives 3, which is
        // ic_thumb_song4, and positions 9 and 19 both fall to ic_thumb_song10.
        int number = position % 10;

        switch (number) {
            case 0:
                logoId = R.drawable.ic_thumb_song1;
                break;
            case 1:
                logoId = R.drawable.ic_thumb_song2;
                break;
            case 2:
                logoId = R.drawable.ic_thumb_song3;
                break;
            case 3:
                logoId = R.drawable.ic_thumb_song4;
                break;
            case 4:
                logoId = R.drawable.ic_thumb_song5;
                break;
            case 5:
                logoId = R.drawable.ic_thumb_song6;
                break;
            case 6:
                logoId = R.drawable.ic_thumb_song7;
                break;
            case 7:
                logoId = R.drawable.ic_thumb_song8;
                break;
            case 8:
                logoId = R.drawable.ic_thumb_song9;
                break;
            default:
                logoId = R.drawable.ic_thumb_song10;
                break;
        }

        // The image is decoded at 100 by 100 pixels before CircleCrop, which keeps the memory for
        // small thumbnails low.
        RequestOptions glideRequestOptions = new RequestOptions().override(100, 100).transform(new CircleCrop());
        Intrinsics.checkNotNullExpressionValue(glideRequestOptions, "RequestOptions().overrid\u2026 .transform(CircleCrop())");
        Glide.with(this.context)
                .load(logoId)
                .apply(glideRequestOptions)
                .into(binding.iconView);

        // One colour is used for both text views, so a selected row shows its title and duration
        // in primaryColor.
        int resColor = Intrinsics.areEqual(item, this.selectedMusic) ? R.color.primaryColor : R.color.black;

        AppCompatTextView titleText = binding.tvMusicName;
        Intrinsics.checkNotNullExpressionValue(titleText, "tvMusicName");
        androidx.activity.q_2.l(titleText, resColor);
        AppCompatTextView subtitleText = binding.tvTotalDuration;
        Intrinsics.checkNotNullExpressionValue(subtitleText, "tvTotalDuration");
        androidx.activity.q_2.l(subtitleText, resColor);

        // The translated name is used unless it is empty. For example, a translated name of ""
        // shows the original name.
        binding.tvMusicName.setText(item.getTranslatedName().length() == 0 ? item.getName() : item.getTranslatedName());
        binding.tvTotalDuration.setText(item.getDurationString());

        DownloadState state = item.getState();
        // The turn a recycled row may still run stops before its icon is replaced.
        binding.icTick.animate().cancel();
        // Rotation is reset as well, so a row recycled from the downloading state starts with its
        // icon upright.
        binding.icTick.setRotation(0f);
        // Any state other than DOWNLOADED and NOT_DOWNLOAD falls to the downloading branch.
        switch (state) {
            case DOWNLOADED:
                binding.icTick.setImageResource(R.drawable.ic_downloaded);
                View imageView = binding.icTick;
                Intrinsics.checkNotNullExpressionValue(imageView, "icTick");
                // A downloaded song shows its tick only while it is selected.
                imageView.setVisibility(Intrinsics.areEqual(item, this.selectedMusic) ? View.VISIBLE : View.GONE);
                break;
            case NOT_DOWNLOAD:
                // The download icon is shown on every undownloaded row, whatever the selection.
                binding.icTick.setImageResource(R.drawable.ic_download);
                ImageView imageView2 = binding.icTick;
                Intrinsics.checkNotNullExpressionValue(imageView2, "icTick");
                androidx.activity.q_2.n(imageView2);
                break;
            default:
                binding.icTick.setImageResource(R.drawable.ic_downloading);
                ImageView imageView3 = binding.icTick;
                Intrinsics.checkNotNullExpressionValue(imageView3, "icTick");
                androidx.activity.q_2.n(imageView3);
                Ref.ObjectRef valueRef = new Ref.ObjectRef<>();
                DownloadProgressRunnable downloadProgressRunnable = new DownloadProgressRunnable(binding, valueRef, 1);
                // The ref is filled only after construction, and the runnable holds that ref, so
                // it can reach its own instance through it. Its first run happens right here,
                // during the bind.
                valueRef.element = downloadProgressRunnable;
                downloadProgressRunnable.run();
                break;
        }
        // The listener keeps the bind-time position, and that position is what onMusicSelected
        // receives.
        binding.layout.setOnClickListener(new MusicClickListener(item, this, position));
    }


    // Nếu item có trong danh sách thì chọn item đó, ngược lại bỏ chọn;
    // trả về item có trong danh sách hay không
    public final boolean selectItem(MusicItemData selectedMusic) {
        boolean found = true;
        // Returns true only for a non-null item that the list contains. A null or absent item
        // clears the selection and returns false.
        if (selectedMusic != null && this.itemList.contains(selectedMusic)) {
            this.setSelectedItem(selectedMusic);
        } else {
            this.setSelectedItem(null);
            found = false;
        }
        return found;
    }

}
