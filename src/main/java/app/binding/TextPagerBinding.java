/*
 * Keeps four text tabs in step with the integer counter LiveData of a CounterViewModel, mirroring
 * TabsPanelBinding but with a different tab order. Each pass selects at most one tab from the
 * counter, and full passes attach callbacks that write each tab's counter value back. Bits that
 * setViewModel, onFieldChange and invalidateAll set in pendingFlags are drained together by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BindingAdapters;

import app.editor.CounterViewModel;

import callback.ClickCallback;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class TextPagerBinding extends com.calmedor.videomaker.databinding.FrgmTextColorTcBinding implements ClickCallback.ClickHandler {
    /**
     * Only the text_viewPager id is looked up, into slot 5 of the six-slot array; slots 0 to 4 are
     * the root and the four tabs cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: counter changed, bit 2: view model set, bit 4: full rebind including click listeners
    public long pendingFlags;
    public final ClickCallback mClickCallback1;
    public final ClickCallback mClickCallback2;
    public final ClickCallback mClickCallback3;
    public final ClickCallback mClickCallback4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_viewPager, 5);
    }

    public TextPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private TextPagerBinding(DataBindingComponent bindingComponent, View view, Object[] r) {
        // Slots 2, 3, 4 and 1 are passed in that order ahead of the pager in slot 5, so slot
        // numbers do not follow argument order.
        super(bindingComponent, view, (MaterialTextView) r[2], (MaterialTextView) r[3], (MaterialTextView) r[4], (MaterialTextView) r[1], (ViewPager2) r[5]);
        this.pendingFlags = -1L;
        ((MaterialTextView) this.tabFirst).setTag(null);
        ((MaterialTextView) this.tabSecond).setTag(null);
        ((MaterialTextView) this.tabThird).setTag(null);
        ((MaterialTextView) this.tabFourth).setTag(null);
        ((LinearLayout) r[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Callback numbers are the counter values handleCallback writes. Creating the callbacks
        // before invalidateAll lets the first full pass attach them.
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
        // Taking and zeroing the flags under the lock lets changes made during this pass queue
        // another pass.
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        CounterViewModel counterViewModel = this.mViewModel;
        if ((7 & j) != 0) {
            LiveData<Integer> minlive = counterViewModel != null ? counterViewModel.counter : null;
            updateLiveDataRegistration(0, minlive);
            Integer id = minlive == null ? null : minlive.getValue();
            // A missing model, LiveData or value counts as 0 and selects none of the tabs.
            int sd = id == null ? 0 : id;
            // Counter 2 selects tabFirst, 3 selects tabSecond, 4 selects tabThird and 1 selects
            // tabFourth; a counter of 4, for example, sets only z2, so only tabThird is selected.
            z3 = sd == 2;
            z2 = sd == 4;
            z4 = sd == 1;
            z = sd == 3;
        } else {
            z = false;
            z2 = false;
            z3 = false;
            z4 = false;
        }
        if ((7 & j) != 0) {
            BindingAdapters.setSelected((MaterialTextView) this.tabFirst, z3);
            BindingAdapters.setSelected((MaterialTextView) this.tabSecond, z);
            BindingAdapters.setSelected((MaterialTextView) this.tabThird, z2);
            BindingAdapters.setSelected((MaterialTextView) this.tabFourth, z4);
        }
        // Listeners are attached only when invalidateAll has set bit 4. Each tab gets the callback
        // whose number selects it, so tapping tabFirst sends 2, the value that selects tabFirst.
        if ((j & 4) != 0) {
            ((MaterialTextView) this.tabFirst).setOnClickListener(this.mClickCallback2);
            ((MaterialTextView) this.tabSecond).setOnClickListener(this.mClickCallback3);
            ((MaterialTextView) this.tabThird).setOnClickListener(this.mClickCallback4);
            ((MaterialTextView) this.tabFourth).setOnClickListener(this.mClickCallback1);
        }
    }

    /**
     * Passes 1 to 4 to setCounter; any other value, or a null mViewModel, does nothing.
     */
    @Override // callback.ClickCallback.ClickHandler
    public final void handleCallback(int i) {
        if (i == 1) {
            CounterViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.setCounter(1);
            }
        } else if (i == 2) {
            CounterViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.setCounter(2);
            }
        } else if (i == 3) {
            CounterViewModel viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
                viewModel3.setCounter(3);
            }
        } else if (i == 4) {
            CounterViewModel viewModel4 = this.mViewModel;
            if (viewModel4 != null) {
                viewModel4.setCounter(4);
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
            // Setting the flags to 4 discards bits 1 and 2, yet the next pass still re-reads the
            // counter, since executeBindings tests all three bits.
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the counter LiveData observed in executeBindings; only a field id 0 change
        // from it sets bit 1 and returns true.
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
            setViewModel((CounterViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model, marks bit 2, reports variable 3 as changed to this binding's property
     * listeners and schedules a rebind.
     */
    @Override // app.binding.EditorTabsBinding
    public final void setViewModel(CounterViewModel counterViewModel) {
        this.mViewModel = counterViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
