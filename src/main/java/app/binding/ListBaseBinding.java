/*
 * Abstract data-binding base that keeps a single RecyclerView. Concrete subclasses supply the
 * binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBaseBinding(
            Object _bindingComponent,
            View _root,
            RecyclerView recyclerView
    ) {
        // Zero tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
