/*
 * Spacing rule for the filter list. Every item gets a right gap of dimen12; the first item gets a
 * full dimen12 on its left and the rest get half of it.
 */
package app.videoedit.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;

    public FilterSpacingDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position (-1, for example while being removed) keep the zero
        // offsets set by the base class.
        if (position < 0) {
            return;
        }
        // With dimen12 at 24 px, item 0 gets a 24 px left gap and the others 12 px. Two neighbours
        // therefore sit 36 px apart.
        rect.left = position == 0 ? this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) / 2;
        rect.right = this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
    }
}
