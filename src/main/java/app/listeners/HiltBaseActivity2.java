/*
 * A generic base activity that supplies a Hilt component and a ViewModel factory to its
 * subclasses, and registers EditImageInjector for the context-available event. The component
 * manager is created lazily under componentLock. The volatile field lets the unlocked first check
 * see a fully built manager. Each instance starts with injected set to false.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import hilt.viewmodel.ViewModelFactories;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseActivity2<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity2() {
        super();
        // Registered in the constructor because the context-available event fires during onCreate,
        // which is too late to add a listener.
        this.addOnContextAvailableListener(new EditImageInjector(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // The manager owns the component, so every call returns the component held by that one
        // manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models annotated for Hilt receive injected
        // dependencies, and all other view models fall back to the default.
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
