package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import hilt.viewmodel.ViewModelFactories;
import androidx.viewbinding.ViewBinding;

/**
 * Base class for EditVideoActivity: registers the inject callback and
 * supplies the Hilt component and ViewModel factory.
 */
public abstract class HiltBaseEditActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager created under componentLock is seen fully built by threads that skip
     * the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by EditVideoInjectCallback so that injection runs only once per activity.
     */
    public boolean injected = false;

    public HiltBaseEditActivity() {
        // Injection runs once the context becomes available
        this.addOnContextAvailableListener(new EditVideoInjectCallback(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so two racing callers cannot each create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, which remains the fallback for view
        // models Hilt does not provide.
        return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
