/*
 * Abstract base for VideoPlayerCtvt, bounded by ViewBinding; it registers VideoPlayerInjector,
 * creates one component manager lazily in i(), and supplies Hilt's activity ViewModel factory.
 */
package app.listeners;

import app.ui.BaseActivity;
import xd.b_2;

public abstract class BaseInjectVideoPlayerActivity<B extends androidx.viewbinding.ViewBinding> extends BaseActivity<B> implements b_2 {

    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    /**
     * Read and set by VideoPlayerInjector; false until the first context callback.
     */
    public boolean injected;

    {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object i() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only the first thread to get here while holding the lock creates the
                    // manager.
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    public BaseInjectVideoPlayerActivity() {
        addOnContextAvailableListener(new VideoPlayerInjector(this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hilt.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
