/*
 * Holds a LinearLayout root with a RecyclerView and a nested EmptyStateBinding object. The fields
 * are final and set once, and b() returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

public final class RecyclerBinding implements a_2 {
    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final EmptyStateBinding emptyInclude;

    public RecyclerBinding(
            LinearLayout root,
            RecyclerView recyclerView,
            EmptyStateBinding emptyInclude
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyInclude = emptyInclude;
    }

    @Override
    public final View b() {
        return root;
    }
}
