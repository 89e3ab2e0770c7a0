/*
 * Forwards a tap on an image item to the picker adapter's onItemClick callback. It passes the
 * position and item captured when the listener was created.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ImageModelItem;

import adapter.PickImageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements View.OnClickListener {

    public final PickImageAdapter adapter;

    public final int position;

    public final ImageModelItem item;

    public ImageItemClickListener(PickImageAdapter imageAdapter, int i, ImageModelItem imageModelItem) {
        this.adapter = imageAdapter;
        this.position = i;
        this.item = imageModelItem;
    }

    @Override
    public final void onClick(View view) {
        PickImageAdapter imageAdapter = this.adapter;
        int i = this.position;
        ImageModelItem imageModelItem = this.item;
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageModelItem, "$item");
        // The index comes from construction time, not from getAdapterPosition, so it is the
        // position the row had when bound.
        imageAdapter.getOnItemClick().invoke(i, imageModelItem);
    }
}
