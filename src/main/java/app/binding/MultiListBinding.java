/*
 * Groups a root ConstraintLayout with two ImageViews and three RecyclerViews supplied by the
 * caller, and returns the root through b().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class MultiListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final RecyclerView listThird;

    /**
     * Parameters and fields follow one order: two images, then three lists. Same-typed arguments
     * still swap silently, so a mix-up shows only as the wrong list at run time.
     */
    public MultiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
