/*
 * RecyclerView decoration that sets each thumbnail's margins from its adapter position and the
 * item count of the fragment's thumbAdapter, assuming three items per row.
 */
package app.sort;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseAdapter;

/** Spacing for a three-column grid of thumbnails. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final SortBottomSheetFragment fragment;

    public GridSpacingDecoration(SortBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        
        int spacing = fragment.getResources().getDimensionPixelSize(R.dimen.dimen12);
        // Outer edges get the full spacing and inner gaps split it in thirds; if spacing were 12
        // px, columns 0, 1 and 2 get left/right 12/4, 8/8 and 4/12, so every column loses 16 px
        // and each gap between columns is 4 + 8 = 12 px.
        float spacingThird = spacing / 3.0F;
        int rowMax = 3;

        // Only positions 0 to 2, the first row, get top spacing.
        outRect.top = (position < rowMax ? spacing : 0);

        switch (position % 3) {
            case 0:
                outRect.left = spacing;
                outRect.right = AppUtils.roundToInt(spacingThird);
                break;
            case 1:
                outRect.left = AppUtils.roundToInt(spacingThird * 2);
                outRect.right = AppUtils.roundToInt(spacingThird * 2);
                break;
            case 2:
                outRect.left = AppUtils.roundToInt(spacingThird);
                outRect.right = spacing;
                break;
        }

        int rowIndex = position / 3;
        BaseAdapter adapter = fragment.thumbAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        int itemCount = adapter.getItemCount();
        // With 7 items the last row index is 6 / 3 = 2, so only position 6 gets bottom spacing;
        // with 0 items integer division gives 0.
        int lastRowIndex = (itemCount - 1) / 3;
        outRect.bottom = rowIndex == lastRowIndex ? spacing : 0;
    }
}
