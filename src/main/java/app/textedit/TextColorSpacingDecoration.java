/*
 * Spaces the items of TextColorFragment's color list horizontally: full spacing before the first
 * item, half before each later one, and full spacing after the last, counted from the fragment's
 * colorAdapter. The pixel size is read through the RecyclerView passed in at construction.
 */
package app.textedit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextColorSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final TextColorFragment textFragment;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int childPosition = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position (a negative value) keep the offsets the superclass set.
        if (childPosition >= 0) {
            int spacing = this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
            // With a 24 px dimension, item 0 gets a left offset of 24 and every later item 12.
            // Right is 0 except on the last item, so the gap between neighbours is 12 px.
            rect.left = childPosition != 0 ? spacing / 2 : spacing;
            BaseAdapter colorAdapterTemp = textFragment.colorAdapter;
            if (colorAdapterTemp != null) {
                // getItemCount() - 1 is the last index, so in a ten-color list only position 9
                // gets the trailing offset.
                rect.right = childPosition == colorAdapterTemp.getItemCount() - 1 ? this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : 0;
            } else {
                // The adapter is assigned in initViews before this decoration is added; reaching
                // here without it throws with the name adapterPickerColor.
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
        }
    }

    public TextColorSpacingDecoration(RecyclerView recyclerView, TextColorFragment textFragment) {
        super();
        this.recyclerView = recyclerView;
        this.textFragment = textFragment;
    }
}
