/*
 * Holds a button, a RecyclerView, a ProgressBar and a nested EmptyStateBinding under a
 * ConstraintLayout root, all set by the constructor. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithProgressBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final RecyclerView listView;

    public final ProgressBar progressBar;

    /**
     * Nested binding; its LinearLayout and empty-state text are reached through this field.
     */
    public final EmptyStateBinding emptyState;

    public ListWithProgressBinding(ConstraintLayout rootView, AppCompatButton actionButton,
            RecyclerView listView, ProgressBar progressBar, EmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.listView = listView;
        this.progressBar = progressBar;
        this.emptyState = emptyState;
    }

    @Override
    public final View b() {
        return rootView;
    }
}
