/*
 * Base activity that lazily builds a Hilt component manager on the first call to i() and delegates
 * to that manager. Its constructor registers ExtractAudioSavingInjector to run once a context is
 * available. It also supplies a Hilt view-model factory that wraps the default one.
 * onInitComponents is final and only calls observer(), so subclasses hook in by overriding
 * observer().
 */
package app.listeners;

import app.ui.BaseActivity;

public abstract class ManagedComponentActivity<B extends r1.a_2> extends BaseActivity<B> implements xd.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ManagedComponentActivity() {
        addOnContextAvailableListener(new ExtractAudioSavingInjector(this));
    }

    /** The saving screen collects its view model's flows here, between its views and its listeners. */
    public void observer() {
    }

    @Override
    public final void onInitComponents() {
        observer();
    }

    @Override
    public final Object i() {
        // Double-checked locking: the volatile field and the lock together ensure that racing
        // threads build only one manager, and that every thread sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
