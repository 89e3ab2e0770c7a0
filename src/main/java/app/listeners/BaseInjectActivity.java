package app.listeners;

import app.ui.BaseActivity;
import xd.b_2;

public abstract class BaseInjectActivity<B extends r1.a_2> extends BaseActivity<B> implements b_2 {

    public final Object componentLock;
    /**
     * volatile makes the double-checked locking in i() see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected;

    {
        this.componentLock = new Object();
        this.injected = false;
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object i() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    public BaseInjectActivity() {
        // Every subclass must be a SplashActivity, or the cast in SplashInjector throws.
        B0(new SplashInjector(this));
    }

    @Override
    public final androidx.lifecycle.s0_2.b_2 o() {
        return vd.a_2.a(this, super.o());
    }
}
