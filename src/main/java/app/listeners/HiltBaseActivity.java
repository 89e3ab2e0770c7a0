package app.listeners;

import app.ui.BaseActivity;

public abstract class HiltBaseActivity<B extends r1.a_2> extends BaseActivity<B> implements xd.b_2 {
    /**
     * Volatile is required so that threads skipping the lock see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // CutVideoInjector casts this activity to CutVideoActivity. Any other subclass would throw
        // ClassCastException when the injector runs.
        B0(new CutVideoInjector(this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object i() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final androidx.lifecycle.s0_2.b_2 o() {
        return vd.a_2.a(this, super.o());
    }
}
