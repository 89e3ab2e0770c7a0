/*
 * Spaces the items of a RecyclerView with the dimen12 size. The first item gets it on both sides
 * and each later item only on its right, so with 24 px and three items the row reads 24, item, 24,
 * item, 24, item, 24.
 */
package crop;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.crop.UCropCtvt;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final UCropCtvt cropActivity;

    public ItemSpacingDecoration(UCropCtvt cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A negative position, which RecyclerView reports for a view without an adapter position,
        // keeps the offsets super set.
        if (position >= 0) {
            int spacing = this.cropActivity.getResources().getDimensionPixelSize(R.dimen.dimen12);
            if (position == 0) {
                outRect.left = spacing;
            } else {
                outRect.left = 0;
            }
            outRect.right = spacing;
        }
    }
}
