/*
 * Holds a root ConstraintLayout with a ProgressBar, a RecyclerView and a nested
 * ProgressOnlyBinding. Fields are set once, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class ProgressListBinding implements a_2 {
    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * This is a nested binding object, not a view, and it is held apart from the progressBar view
     * above.
     */
    public final ProgressOnlyBinding progressItem;

    public ProgressListBinding(
            ConstraintLayout root,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            ProgressOnlyBinding progressItem
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.progressItem = progressItem;
    }

    @Override
    public final View b() {
        return root;
    }
}
