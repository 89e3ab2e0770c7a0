package app.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calmedor.core.model.ItemTextTemplateInfor;
import com.calmedor.videomaker.R;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.ImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter hiển thị danh sách template text
 * - Hiển thị ảnh xem trước từng template
 * - Đánh dấu template đang được chọn
 * - Xử lý click để chọn template
 */
public final class TemplateListAdapter extends BaseAdapter {

    public Function1<? super ItemTextTemplateInfor, Unit> onTemplateSelected;
    /**
     * -1 means no template is selected, and the constructor starts there so no row is highlighted
     * at first.
     */
    public int selectedPosition;

    // Tạo binding dựa trên layout adapter_template_text
    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        View view = android.support.v4.media.b_2.b(parent, "parent", R.layout.adapter_template_text, parent, false);
        AppCompatImageView ivTemplate = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.ivTemplate);
        if (ivTemplate == null) {
            String resourceName = view.getResources().getResourceName(R.id.ivTemplate);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageBinding((ConstraintLayout) view, ivTemplate);
    }


    public TemplateListAdapter(Function1<? super ItemTextTemplateInfor, Unit> onTemplateSelected) {
        this.onTemplateSelected = onTemplateSelected;
        this.selectedPosition = -1;
    }


    // Gán ảnh template vào view, đồng thời bắt sự kiện click để đổi vị trí chọn
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ItemTextTemplateInfor itemTemplate = (ItemTextTemplateInfor) this.itemList.get(position);

        Intrinsics.checkNotNullExpressionValue(itemTemplate, "itemList[position]");
        ImageBinding binding = (ImageBinding) baseViewHolder.binding;
        // Set on every bind because holders are recycled. Otherwise a reused row could keep
        // another row's selected state.
        binding.image.setSelected(this.selectedPosition == position);

        String template = itemTemplate.getThumb();
        AppCompatImageView imageView = binding.image;

        Intrinsics.checkNotNullExpressionValue(imageView, "ivTemplate");
        // A null thumb is never treated as a GIF and goes to the plain load below.
        boolean isGif = template != null && ue.n_2.v(template, "gif", false);

        // Thumbnail dạng GIF được load bằng asGif, còn lại load như ảnh thường
        RequestBuilder requestBuilder;
        if (isGif) {
            requestBuilder = Glide.with(imageView.getContext())
                    .asGif()
                    .load(Uri.parse(template));
        } else {
            requestBuilder = Glide.with(imageView.getContext())
                    .load(template == null ? null : Uri.parse(template));
        }
        // into() replaces any pending load on this view, so a recycled row does not end up with an
        // earlier template's image.
        requestBuilder.into(imageView);

        // The listener captures this bind's position, which becomes selectedPosition on click.
        binding.root.setOnClickListener(
                new TemplateClickListener(this, itemTemplate, position)
        );

    }

}
