/*
 * Concrete data binding for a layout whose only mapped child is a RecyclerView. The public
 * constructor has mapBindings collect views into a two-slot array, and the private one passes slot
 * 1 on as the list and tags the root with this binding. invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears the flags, and hasPendingBindings reports any set bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RatioListBinding extends com.calmedor.videomaker.databinding.FrgmRatioToolBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The rvRatio id goes to slot 1, and slot 0 holds the root, which the private constructor
        // reads back.
        sViewsWithIds.put(com.calmedor.videomaker.R.id.rvRatio, 1);
    }

    public RatioListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RatioListBinding(
            Object bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        // The -1 sets every bit, marking everything dirty until invalidateAll lowers the flags to
        // 0x1 at the end of this constructor.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under the dataBinding id lets the binding be fetched
        // from the view later.
        root.setTag(com.calmedor.videomaker.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no variables or expressions to apply, so this only clears the flags under the
        // same lock the other flag methods take.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Always false, because the base constructor registered zero local fields and there are none
     * to watch.
     */
    @Override
    public final boolean onFieldChange(
            int index,
            Object item,
            int propertyId
    ) {
        return false;
    }
}
