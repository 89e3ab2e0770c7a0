/*
 * Combines a root ConstraintLayout, a nested ProgressOnlyBinding and two RecyclerViews supplied by
 * the caller. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class PanelListBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * seekPanel is a binding object, not a View. Its views are reached through it, and it must be
     * built before this constructor is called.
     */
    @NonNull
    public final ProgressOnlyBinding seekPanel;

    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    public PanelListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressOnlyBinding seekPanel, @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond) {
        this.rootView = rootView;
        this.seekPanel = seekPanel;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
