/*
 * Spacing rule for the sticker list in TextToolFragment. Only the first item gets a left gap of
 * dimen12, read from the fragment's resources; every other offset stays at the base class's zero.
 */
package app.videoedit.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class StickerSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final TextToolFragment fragment;

    public StickerSpacingDecoration2(TextToolFragment textToolFragment) {
        this.fragment = textToolFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Views without an adapter position (-1) get no left gap.
        rect.left = recyclerView.getChildAdapterPosition(view) == 0 ? this.fragment.getResources().getDimensionPixelSize(R.dimen.dimen12) : 0;
    }
}
