/*
 * Adds horizontal gaps around the items of a sticker RecyclerView. The dimen12 size is read
 * through the RecyclerView given to the constructor on every call.
 */
package app.videoedit.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final RecyclerView recyclerView;

    public StickerItemSpacingDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // The first item gets a left margin; every item gets a right margin
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view gets no left margin. If dimen12 resolves to d pixels, item 0 gets d on the left and
        // d on the right, while item 1 gets d on the right only.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12) : 0;
        outRect.right = recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
    }
}
