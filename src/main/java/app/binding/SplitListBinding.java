/*
 * Holds a root ConstraintLayout with left and right LinearLayout panels and a RecyclerView, all
 * supplied by the caller. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class SplitListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Parameters run leftPanel, rightPanel, list. Both panels are LinearLayout, so swapping them
     * compiles and shows only at run time.
     */
    public SplitListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.list = list;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
