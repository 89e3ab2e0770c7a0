package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AlbumItem;
import com.calmedor.core.model.ImageModelItem;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.InfoCardBinding;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter hiển thị danh sách album (ảnh hoặc video)
 * - Hiển thị ảnh bìa album
 * - Hiển thị tên album và số lượng item
 * - Đổi màu khi album được chọn
 */
public final class AlbumListAdapter extends BaseAdapter {
    /**
     * Rows are matched to this by bucket id, not by reference. Null means no album is selected.
     */
    public AlbumItem selectedAlbum;
    public final Function2<Integer, AlbumItem, Unit> onAlbumSelected;
    public final boolean showVideos;

    // Khởi tạo adapter, xác định loại album (ảnh hay video) và callback khi chọn album
    public AlbumListAdapter(Function2<? super Integer, ? super AlbumItem, ?> onAlbumSelected, boolean showVideos) {
        this.onAlbumSelected = (Function2<Integer, AlbumItem, Unit>) onAlbumSelected;
        this.showVideos = showVideos;
    }

    // Tạo binding cho item album từ layout adapter_album_item
    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        View view = android.support.v4.media.b_2.b(parent, "parent", R.layout.adapter_album_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the id currently being looked up, so the exception below names
        // the first required view absent from the layout.
        int missingId = R.id.ivThumbnail;
        AppCompatImageView ivThumbnail = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.ivThumbnail);
        if (ivThumbnail != null) {
            missingId = R.id.tvCount;
            MaterialTextView tvCount = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvCount);
            if (tvCount != null) {
                missingId = R.id.tvNameAlbum;
                MaterialTextView tvNameAlbum = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvNameAlbum);
                if (tvNameAlbum != null) {
                    return new InfoCardBinding(layout, layout, ivThumbnail, tvCount, tvNameAlbum);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Gán dữ liệu album vào view:
    // - Hiển thị thumbnail album
    // - Hiển thị tên album & số lượng ảnh hoặc video
    // - Đổi màu nếu album đang được chọn
    // - Bắt sự kiện click
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        AlbumItem item = (AlbumItem) itemList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "itemList[position]");
        // An album with an empty image list is bound as well, with the placeholder as its cover.
        InfoCardBinding binding = (InfoCardBinding) baseViewHolder.binding;
        Context context = baseViewHolder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        ImageModelItem firstImageItem = be.n_2.K(item.getListImage());
        String string = firstImageItem != null ? firstImageItem.getPath() : null;
        Uri fileUri = string != null ? AppUtils.getFileUri(context, string) : null;

        // into() replaces any earlier request on the same view, so a recycled row does not end
        // up with a previous album's cover.
        Glide.with(context).load(fileUri).placeholder(R.drawable.ic_holder).into(binding.icon);

        AlbumItem albumItem = selectedAlbum;
        // Both colour branches set both text views, because a recycled holder may still carry
        // the other state.
        if (Intrinsics.areEqual(item.getBucketId(), albumItem != null ? albumItem.getBucketId() : null)) {
            MaterialTextView materialTextView = binding.tvNameAlbum;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "tvNameAlbum");
            androidx.activity.q_2.l(materialTextView, R.color.primaryColor);
            MaterialTextView materialTextView2 = binding.tvCount;
            Intrinsics.checkNotNullExpressionValue(materialTextView2, "tvCount");
            androidx.activity.q_2.l(materialTextView2, R.color.primaryColor);
        } else {
            binding.tvNameAlbum.setTextColor(context.getColorStateList(R.color.state_color_black_primary));
            binding.tvCount.setTextColor(context.getColorStateList(R.color.state_color_grey_primary));
        }

        binding.tvNameAlbum.setText(item.getName());


        // The count is the list size. For example, 12 entries show "12 " followed by the
        // videos or images label, depending on showVideos.
        int size = item.getListImage().size();
        TextView textView = binding.tvCount;
        if (showVideos) {
            StringBuilder builder = new StringBuilder();
            builder.append(size);
            builder.append(' ');
            builder.append(context.getString(R.string.videos_lbl));
            textView.setText(builder.toString());
        } else {
            StringBuilder builder2 = new StringBuilder();
            builder2.append(size);
            builder2.append(' ');
            builder2.append(context.getString(R.string.images_lbl));
            textView.setText(builder2.toString());
        }
        // The bind-time position is passed to onAlbumSelected as is.
        binding.panel.setOnClickListener(new ItemClickListener(this, position, item, 0));
    }

    // Đặt album đang được chọn và cập nhật lại giao diện item tương ứng
    public final void setSelectedAlbum(AlbumItem selectedAlbum) {
        // The old value is kept so its row can be redrawn without the highlight. Each row's colour
        // is set only in onBindViewHolder, so both rows must be notified.
        AlbumItem previousSelected = this.selectedAlbum;
        this.selectedAlbum = selectedAlbum;

        // Cập nhật lại item trước đó (bỏ chọn)
        if (previousSelected != null) {
            int previousPosition = this.itemList.indexOf(previousSelected);
            // A previous album that is no longer in the list gives -1 and is skipped.
            if (previousPosition >= 0) {
                this.notifyItemChanged(previousPosition);
            }
        }

        // Cập nhật lại item vừa chọn (đánh dấu được chọn)
        int selectedPosition = be.n_2.L(this.itemList, this.selectedAlbum);
        if (selectedPosition >= 0) {
            this.notifyItemChanged(selectedPosition);
        }
    }
}
