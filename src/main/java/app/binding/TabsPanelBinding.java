/*
 * Keeps four tab buttons in step with the integer index LiveData of an IndexViewModel. Each pass
 * reads the index and selects at most one tab, and full passes attach click callbacks that write
 * the matching index back. setViewModel, LiveData changes reported to onFieldChange and
 * invalidateAll each set bits in pendingFlags and ask for a rebind, and executeBindings then
 * consumes every pending bit in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BindingAdapters;

import app.editor.IndexViewModel;

import callback.ClickCallback;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.DurationOperatorView;
import com.calmedor.videomaker.customview.TabImageButton;

public final class TabsPanelBinding extends com.calmedor.videomaker.databinding.EditTextPanelFrgmBinding implements ClickCallback.ClickHandler {
    /**
     * Ties layout ids to slots 5 to 12 of the 13-slot array from mapBindings. The private
     * constructor casts each slot to a view type, so an entry changed here must match the cast
     * there.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: index changed, bit 2: view model set, bit 4: full rebind including click listeners
    public long pendingFlags;
    public final ClickCallback mClickCallback1;
    public final ClickCallback mClickCallback2;
    public final ClickCallback mClickCallback3;
    public final ClickCallback mClickCallback4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabBackground, 5);
        sparseIntArray.put(R.id.tabIndicator, 6);
        sparseIntArray.put(R.id.btnCancel, 7);
        sparseIntArray.put(R.id.btnApply, 8);
        sparseIntArray.put(R.id.divider, 9);
        sparseIntArray.put(R.id.btnTextKeyboard, 10);
        sparseIntArray.put(R.id.viewPager, 11);
        sparseIntArray.put(R.id.durationSeekBar, 12);
    }

    public TabsPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private TabsPanelBinding(DataBindingComponent bindingComponent, View view, Object[] r) {
        // Slots go to the superclass in its parameter order, not slot order. Slot 4 leads as a
        // TabImageButton, slot 10 (btnTextKeyboard) is passed as the fifth TabImageButton, and
        // slot 8 (btnApply) precedes slot 7 (btnCancel).
        super(bindingComponent, view, (TabImageButton) r[4], (AppCompatImageView) r[8], (AppCompatImageView) r[7], (TabImageButton) r[3], (TabImageButton) r[2], (TabImageButton) r[1], (TabImageButton) r[10], (View) r[9], (DurationOperatorView) r[12], (View) r[5], (View) r[6], (ViewPager2) r[11]);
        this.pendingFlags = -1L;
        ((TabImageButton) this.firstTab).setTag(null);
        ((TabImageButton) this.secondTab).setTag(null);
        ((TabImageButton) this.thirdTab).setTag(null);
        ((TabImageButton) this.fourthTab).setTag(null);
        ((ConstraintLayout) r[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each callback's number is what handleCallback receives and writes as the index. They are
        // built before invalidateAll, so they exist when the first full pass attaches them.
        this.mClickCallback4 = new ClickCallback(this, 4);
        this.mClickCallback2 = new ClickCallback(this, 2);
        this.mClickCallback3 = new ClickCallback(this, 3);
        this.mClickCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // bits for a new pass rather than being lost.
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        IndexViewModel indexViewModel = this.viewModel;
        if ((7 & j) != 0) {
            LiveData<Integer> livedata = indexViewModel != null ? indexViewModel.index : null;
            updateLiveDataRegistration(0, livedata);
            Integer id = livedata == null ? null : livedata.getValue();
            // A null model, LiveData or value reads as 0, which matches no tab, so all four stay
            // unselected.
            int sd = id == null ? 0 : id;
            // Index 4 selects firstTab, 3 selects secondTab, 2 selects thirdTab and 1 selects
            // fourthTab; an index of 3, for example, sets only z4.
            z4 = sd == 3;
            z3 = sd == 2;
            z2 = sd == 4;
            z = sd == 1;
        } else {
            z = false;
            z2 = false;
            z3 = false;
            z4 = false;
        }
        if ((7 & j) != 0) {
            BindingAdapters.setSelected((TabImageButton) this.firstTab, z2);
            BindingAdapters.setSelected((TabImageButton) this.secondTab, z4);
            BindingAdapters.setSelected((TabImageButton) this.thirdTab, z3);
            BindingAdapters.setSelected((TabImageButton) this.fourthTab, z);
        }
        // Bit 4 is set only by invalidateAll, so listeners are attached on full passes and not on
        // index changes. Each tab gets the callback whose number equals the index that selects it,
        // so tapping secondTab sends 3.
        if ((j & 4) != 0) {
            ((TabImageButton) this.firstTab).setOnClickListener(this.mClickCallback4);
            ((TabImageButton) this.secondTab).setOnClickListener(this.mClickCallback3);
            ((TabImageButton) this.thirdTab).setOnClickListener(this.mClickCallback2);
            ((TabImageButton) this.fourthTab).setOnClickListener(this.mClickCallback1);
        }
    }

    /**
     * Numbers outside 1 to 4, or a null view model, change nothing.
     */
    @Override // callback.ClickCallback.ClickHandler
    public final void handleCallback(int i) {
        if (i == 1) {
            IndexViewModel indexViewModel = this.viewModel;
            if (indexViewModel != null) {
                indexViewModel.setIndex(1);
            }
        } else if (i == 2) {
            IndexViewModel indexViewModel2 = this.viewModel;
            if (indexViewModel2 != null) {
                indexViewModel2.setIndex(2);
            }
        } else if (i == 3) {
            IndexViewModel indexViewModel3 = this.viewModel;
            if (indexViewModel3 != null) {
                indexViewModel3.setIndex(3);
            }
        } else if (i == 4) {
            IndexViewModel indexViewModel4 = this.viewModel;
            if (indexViewModel4 != null) {
                indexViewModel4.setIndex(4);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 1 and 2. Bit 4 alone still makes the next
            // pass re-read the index, because the test in executeBindings covers all three bits.
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 (the index LiveData) with field id 0 sets bit 1 and returns true; any
        // other pair returns false.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 3 is the viewModel variable, the id setViewModel reports.
        if (variableId == 3) {
            setViewModel((IndexViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 2 queues the model swap, notifyPropertyChanged(3) reports variable 3 to this binding's
     * listeners, and requestRebind schedules the pass.
     */
    @Override // app.binding.FilterTabsBinding
    public final void setViewModel(IndexViewModel indexViewModel) {
        this.viewModel = indexViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
