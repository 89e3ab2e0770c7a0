/*
 * Adds horizontal spacing around filter-list items, sized from the dimen12 resource of the
 * RecyclerView passed to the constructor. Adjacent items end up separated by one and a half units.
 */
package app.ui.filter;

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
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (-1) gets only the default offsets.
        if (position >= 0) {
            // The first item gets a full left margin, the others half of it
            rect.left = position == 0 ? this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) / 2;
            // With dimen12 at 24 px, item 0 gets 24 left and 24 right, and later items get 12 left
            // and 24 right, so the gap between neighbours is 36 px.
            rect.right = this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
        }
    }
}
