/*
 * Base fragment that gives the fragment a FragmentContextWrapper context and makes one component
 * call on first attach. injectIfNeeded builds the stored wrapper once, and getContext returns it.
 * onGetLayoutInflater clones the base inflater around a new wrapper, so inflated views are wrapped
 * too. i() lazily creates one f_2 manager and returns its i() result. Each onAttach casts that
 * result to Refreshable and calls refresh(), once per instance. Layouts come from
 * FrameToolBindingInflater, and the default ViewModel factory passes through
 * ViewModelFactories.createFragmentFactory.
 */
package app.videoedit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Base for FrameSelectFragment only. Both onAttach overloads cast this to FrameSelectFragment, so any
 * other subclass throws ClassCastException on attach.
 */
public abstract class HiltBindingFragmentC<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VB>
        implements xd.b_2 {

    /**
     * Volatile, so the unlocked first check in i() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Stays null until injectIfNeeded first runs, and this class never reassigns it afterwards.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // Passes only while no wrapper exists yet or findActivity(wrapper) is this same activity.
        // The message refers to a retained fragment that is attached again to another Context.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // injected is set before refresh() is called, and both onAttach overloads check it, so
        // refresh() is reached at most once.
        if (!injected) {
            injected = true;
            // Fails if this is not the concrete fragment
            FrameSelectFragment fragment = (FrameSelectFragment) this;
            ((Refreshable) i()).refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object i() {
        // Double-checked locking: after the first call, no lock is taken; under contention only
        // one manager is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    public HiltBindingFragmentC() {
        // Unlike the sibling bases, this passes FrameToolBindingInflater.INSTANCE with no cast,
        // since VB is bounded by ViewBinding here.
        super(FrameToolBindingInflater.INSTANCE);
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag false gets null. Otherwise it gets the wrapper, which
        // is built first if needed.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Fails if this is not the concrete fragment
            FrameSelectFragment fragment = (FrameSelectFragment) this;
            ((Refreshable) i()).refresh();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passing super's default factory lets createFragmentFactory build on it, so ViewModels
        // created with the default factory use the wrapped result.
        return hilt.viewmodel.ViewModelFactories.createFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
