/*
 * Adds horizontal spacing to the shadow colour list: dimen12 left of the first item, half of
 * dimen12 left of every other item, and dimen12 right of the last item. It finds the last position
 * from the fragment's adapterPickerColor.
 */
package app.textedit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;

import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
   public final TextShadowFragment fragment;

    public ColorSpacingDecoration(RecyclerView recyclerView,TextShadowFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter
        // position, and such a view keeps the offsets set by super.
        int position = parent.getChildAdapterPosition(view);
        if (position>= 0 ){

            // Full spacing before the first item, half spacing between items.
            outRect.left = position == 0 ? recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) / 2;

            // adapterPickerColor is read on each layout pass, so it must be set before the list is
            // laid out, or the uninitialised-property exception is thrown.
            BaseAdapter colorAdapter = fragment.adapterPickerColor;
            if (colorAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
            // Example: with 10 items, position 9 gets a right offset of dimen12 and every other
            // position gets 0, so neighbours are separated only by their left offsets.
            outRect.right = position == colorAdapter.getItemCount() - 1 ? recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : 0;
        }
    }

}
