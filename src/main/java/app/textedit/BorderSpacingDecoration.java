/*
 * Sets horizontal gaps between the items of TextBorderFragment's color list, reading the
 * fragment's colorAdapter to find the last position.
 */
package app.textedit;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;

import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class BorderSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final TextBorderFragment fragment;

    public BorderSpacingDecoration(RecyclerView recyclerView, TextBorderFragment fragment) {
        super();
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
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A negative position, such as -1 for a view with no adapter position, keeps the zero
        // offsets set by super.
        if (childAdapterPosition >= 0) {
            int spacing = this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12);
            // If dimen12 resolves to 24 px, item 0 gets 24 on the left and each other item 12, and
            // only the last item gets 24 on its right, so neighbouring items sit 12 apart.
            outRect.left = childAdapterPosition == 0 ? spacing : spacing / 2;
            BaseAdapter adapter = this.fragment.colorAdapter;
            // Throws when bindData has not yet set colorAdapter.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }
            outRect.right = childAdapterPosition == adapter.getItemCount() - 1
                    ? this.recyclerView.getResources().getDimensionPixelSize(R.dimen.dimen12)
                    : 0;
        }
    }
}
