package app.videoedit.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for InjectedBindingFragment only. Both onAttach overloads cast this to
 * InjectedBindingFragment, so any other subclass throws ClassCastException on attach.
 */
public abstract class HiltBindingFragmentB<VB extends r1.a_2> extends BaseBindingFragment<VB>
        implements xd.b_2 {

    /**
     * volatile so that the double-checked creation in i() gives other threads a fully built f_2.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(Activity activity) {
        b0_3 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Passes only while no wrapper exists yet or f_2.b(wrapper) is this same activity. The
        // message refers to a retained fragment that is attached again to another Context.
        com.google.android.play.core.appupdate.d_2.d(wrapper == null
                || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag limits the i() call and onComplete to one run, even when both onAttach
        // overloads run for one attach.
        if (!injected) {
            injected = true;
            // Fails if this is not the concrete fragment
            InjectedBindingFragment fragment = (InjectedBindingFragment) this;
            ((OnCompleteListener) i()).onComplete();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater gets its own new wrapper; this does not touch contextWrapper.
        return baseInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseInflater, this));
    }

    public final void injectIfNeeded() {
        // Built only once. Later attaches keep the first wrapper and the first hasBaseContext
        // result.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(base, this);
            hasBaseContext = td.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object i() {
        // The lock is taken only while componentManager is null, and the second check inside it
        // stops a second f_2 being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.i();
    }

    public HiltBindingFragmentB() {
        super((le.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (le.q_2) BindingInflater.INSTANCE);
    }

    @Override
    public final Context getContext() {
        // Returns null only when super has no context and hasBaseContext is false. Otherwise
        // callers get contextWrapper and never the bare base context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext() is set before injectIfNeeded wraps it.
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Fails if this is not the concrete fragment
            InjectedBindingFragment fragment = (InjectedBindingFragment) this;
            ((OnCompleteListener) i()).onComplete();
        }
    }

    @Override
    public final androidx.lifecycle.s0_2.b_2 getDefaultViewModelProviderFactory() {
        return vd.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
