/*
 * Opens the detail for an image. On tap it hands the row's thumbnail ImageView and the item's path
 * to the adapter's onOpenDetail callback.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calmedor.core.model.ImageModelItem;

import adapter.PickImageAdapter;
import app.binding.ItemCardBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageThumbnailClickListener implements View.OnClickListener {

    public final PickImageAdapter adapter;

    public final ItemCardBinding2 binding;

    public final ImageModelItem item;

    public ImageThumbnailClickListener(PickImageAdapter imageAdapter, ItemCardBinding2 itemCardBinding2, ImageModelItem imageModelItem) {
        this.adapter = imageAdapter;
        this.binding = itemCardBinding2;
        this.item = imageModelItem;
    }

    @Override
    public final void onClick(View view) {
        PickImageAdapter imageAdapter = this.adapter;
        ItemCardBinding2 itemCardBinding2 = this.binding;
        ImageModelItem imageModelItem = this.item;
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemCardBinding2, "$this_apply");
        Intrinsics.checkNotNullParameter(imageModelItem, "$item");
        // The callback takes both the view and the path, so the receiver gets the on-screen
        // thumbnail as well as the file to open.
        Function2<View, String, ?> onThumbnailClick = imageAdapter.getOnOpenDetail();
        ImageView imageView = itemCardBinding2.thumbnail;
        // Throws NullPointerException if the binding's thumbnail view is null, before the callback
        // is reached.
        Intrinsics.checkNotNullExpressionValue(imageView, "imgThumbnail");
        onThumbnailClick.invoke(imageView, imageModelItem.getPath());
    }
}
