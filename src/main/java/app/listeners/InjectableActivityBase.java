package app.listeners;

import app.ui.BaseActivity;
import xd.b_2;

/**
 * Activity base that builds its Hilt component manager lazily on first use.
 */
public abstract class InjectableActivityBase<B extends r1.a_2> extends BaseActivity<B> implements b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivityBase() {
        B0(new InjectableActivityInjector(this));
    }

    /**
     * Provides access to the Hilt generated component. This is used internally by Hilt.
     */
    @Override
    public final Object i() {
        // The volatile field is re-checked under componentLock, so only one manager is ever
        // created.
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
    public final androidx.lifecycle.s0_2.b_2 o() {
        return vd.a_2.a(this, super.o());
    }
}
