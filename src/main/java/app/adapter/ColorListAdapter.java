/*
 * Shows colour swatches for a text colour picker. Each item with a from value is drawn as a
 * top-to-bottom gradient from its from and to hex strings, and an item with no from value gets the
 * no-colour background. The selected row is tracked by index in selectedPosition, starting at -1,
 * which no row matches. It changes through setSelectedPosition or through the ColorClickListener
 * that each bind attaches; both then redraw the whole list. Items can come from loadColors, which
 * parses an asset JSON array, and addNoneColor puts a blank entry in front of them.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calmedor.core.model.TextPickerColorItem;
import com.calmedor.videomaker.R;

import java.util.ArrayList;
import java.util.Objects;

import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.binding.TwoImageBinding;
import app.core.extension.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter hiển thị danh sách màu để chọn
 * - Có thể thêm màu "none" ở đầu danh sách hoặc load từ file JSON
 */
public final class ColorListAdapter extends BaseAdapter {

    /**
     * When true, position 0 is treated as the "none" swatch and never shows the tick, even while
     * selected.
     */
    public final boolean hasNoneColor;
    public final Function2<TextPickerColorItem, Integer, Unit> onColorSelected;
    /**
     * Index into itemList, not an item reference, so it does not follow an item that moves after
     * the list changes.
     */
    public int selectedPosition;

    // Khởi tạo adapter có màu "none" ở vị trí đầu danh sách
    public ColorListAdapter(boolean hasNoneColor,
                            Function2<? super TextPickerColorItem, ? super Integer, Unit> onColorSelected,
                            int i, DefaultConstructorMarker defaultConstructor) {
        this.hasNoneColor = true;
        this.onColorSelected = (Function2<TextPickerColorItem, Integer, Unit>) onColorSelected;
        this.selectedPosition = -1;
    }

    public ColorListAdapter(Function2<? super TextPickerColorItem, ? super Integer, Unit> onColorSelected) {
        this.hasNoneColor = false;
        this.onColorSelected = (Function2<TextPickerColorItem, Integer, Unit>) onColorSelected;
        this.selectedPosition = -1;
    }


    // Thêm màu none lên đầu danh sách
    public final void addNoneColor() {
        TextPickerColorItem textPickerColorItem = new TextPickerColorItem();
        // Inserting at index 0 shifts every existing item up by one, and no notify call is made
        // here.
        this.itemList.add(0, textPickerColorItem);
    }

    // Gán màu vào view: nền gradient hoặc nền "không màu", dấu tick cho màu đang chọn
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        TextPickerColorItem colorItem = (TextPickerColorItem) this.itemList.get(position);
        Intrinsics.checkNotNullExpressionValue(colorItem, "itemList[position]");
        TwoImageBinding binding = (TwoImageBinding) baseViewHolder.binding;
        if (colorItem.getFrom() != null) {
            // getTo is parsed whenever getFrom is non-null, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot read.
            int[] colors = {Color.parseColor(colorItem.getFrom()), Color.parseColor(colorItem.getTo())};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            // The dimen6 radius is applied to the gradient itself, because a drawable set in code
            // does not pick up corners from the layout.
            drawable.setCornerRadius(binding.root.getContext().getResources().getDimension(R.dimen.dimen6));
            binding.image.setBackground(drawable);
        } else {
            binding.image.setBackgroundResource(R.drawable.background_no_color);
        }
        // Set on every bind, so a recycled view does not keep the selected state of the row it
        // showed before.
        binding.image.setSelected(position == selectedPosition);
        // Màu "none" ở vị trí đầu không hiện dấu tick
        if (position == selectedPosition && (!hasNoneColor || position > 0)) {
            binding.image.setImageResource(R.drawable.ic_tick_circle);
        } else {
            // Resource 0 clears the image, which removes a tick left over from a recycled row.
            binding.image.setImageResource(0);
        }
        // The listener keeps the position from bind time, and that position becomes
        // selectedPosition on click.
        binding.root.setOnClickListener(new ColorClickListener(this, colorItem, position));
    }

    // Tạo binding dựa trên layout adapter_picker_color
    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_picker_color, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        // The inflated root is itself the image view, so both binding fields refer to the same
        // view.
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
        return new TwoImageBinding(appCompatImageView, appCompatImageView);

    }


    // Đặt vị trí đang được chọn và refresh lại danh sách
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, so the old and the new selection both redraw.
        this.notifyDataSetChanged();
    }


    // Đọc file JSON chứa danh sách màu, trả về list TextPickerColorItem (bỏ phần tử null)
    public final ArrayList<TextPickerColorItem> loadColors(Context context) {

        String file =  ContextExtensionsKt.readAssetText(context, "color/picker.json");
        ArrayList<TextPickerColorItem> arrayList2 = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            String inpuitStream = file;
            // getAsJsonArray throws if the top-level JSON is not an array. The catch below then
            // leaves the list empty.
            JsonArray asJsonArray = jsonParser.parse(inpuitStream).getAsJsonArray();
            for (JsonElement element : asJsonArray) {
                TextPickerColorItem textPickerColorItem =
                        gson.fromJson(element, TextPickerColorItem.class);
                // Gson gives null for a JSON null element. Those entries are dropped in the filter
                // below.
                arrayList2.add(textPickerColorItem);
            }
        } catch (Exception e) {
            // On any failure the result keeps only the items parsed before the failing element.
            e.printStackTrace();
        }

        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList2) {
            if (obj != null) {
                arrayList3.add(obj);
            }
        }
        return arrayList3;
    }
}
