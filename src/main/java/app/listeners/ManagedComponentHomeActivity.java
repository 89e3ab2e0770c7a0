package app.listeners;

import app.ui.BaseActivity;

public abstract class ManagedComponentHomeActivity<B extends r1.a_2> extends BaseActivity<B> implements xd.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ManagedComponentHomeActivity() {
        // Same pattern as ManagedComponentActivity: injection is registered in the constructor and
        // runs once per instance.
        B0(new HomeActivityInjector(this));
    }

    @Override
    public final Object i() {
        // Double-checked locking with a volatile field, so the manager is built once across
        // threads.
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
