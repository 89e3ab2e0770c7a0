/*
 * Spacing rule for the sticker list. Every item gets a left gap of dimen4, and only the last item
 * also gets one on the right, so items are separated by single gaps and both ends are padded.
 */
package app.videoedit.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseAdapter;

public final class StickerSpacingDecoration extends RecyclerView.ItemDecoration {

    public final StickerFragment host;

    public StickerSpacingDecoration(StickerFragment stickerToolFragment) {
        this.host = stickerToolFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        // Read on every call, so it always follows the current resources.
        int dimensionPixelSize = this.host.getResources().getDimensionPixelSize(R.dimen.dimen4);
        rect.left = dimensionPixelSize;
        BaseAdapter baseAdapter = this.host.stickerAdapter;
        if (baseAdapter != null) {
            // With 5 items, only position 4 gets a right gap. The host's stickerAdapter must be
            // set before layout, or the else branch throws.
            if (position == baseAdapter.getItemCount() - 1) {
                rect.right = dimensionPixelSize;
            } else {
                rect.right = 0;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
            throw null;
        }
    }
}
