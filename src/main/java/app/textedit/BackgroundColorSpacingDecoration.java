/*
 * Adds horizontal gaps between the items of a color list, taking the item count from the adapter
 * held by a LabelTextFragment so that the last item gets a trailing gap. The pixel size is read
 * through the RecyclerView given to the constructor, not through the parent passed to
 * getItemOffsets.
 */
package app.textedit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundColorSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final LabelTextFragment backgroundFragment;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int childPosition = recyclerView.getChildAdapterPosition(view);
        // A negative position, which RecyclerView reports for a view with no adapter position such
        // as one being removed, leaves the offsets as the superclass set them.
        if (childPosition >= 0) {
            int spacing = this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
            // The first item gets the full spacing on its left and each later item gets half. With
            // a 24 px dimension, item 0 gets 24 and item 3 gets 12, so neighbours sit 12 px apart
            // because right stays 0 except on the last item.
            rect.left = childPosition != 0 ? spacing / 2 : spacing;
            BaseAdapter baseAdapter = this.backgroundFragment.colorAdapter;
            if (baseAdapter != null) {
                rect.right = childPosition == baseAdapter.getItemCount() - 1 ? this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : 0;
            } else {
                // The fragment's adapter must be assigned before the list lays out, or this throws
                // with the name adapterPickerColor.
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
        }
    }

    public BackgroundColorSpacingDecoration(RecyclerView recyclerView, LabelTextFragment backgroundFragment) {
        super();
        this.recyclerView = recyclerView;
        this.backgroundFragment = backgroundFragment;
    }
}
