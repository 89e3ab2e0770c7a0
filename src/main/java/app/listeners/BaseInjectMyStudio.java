package app.listeners;

import app.ui.BaseActivity;
import xd.b_2;

public abstract class BaseInjectMyStudio<B extends r1.a_2> extends BaseActivity<B> implements b_2 {

    public final Object componentLock;
    /**
     * volatile is needed for the double-checked locking in i().
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected;

    {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The manager is created once, under componentLock, on the first call.
     */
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

    public BaseInjectMyStudio() {
        // Every subclass must be a CtvtMyStudio for the cast in MyStudioInjector.
        B0(new MyStudioInjector(this));
    }

    @Override
    public final androidx.lifecycle.s0_2.b_2 o() {
        return vd.a_2.a(this, super.o());
    }
}
