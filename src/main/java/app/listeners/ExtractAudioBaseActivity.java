package app.listeners;

import app.ui.BaseActivity;
import xd.b_2;

/**
 * Base activity that creates its Hilt component manager lazily on first use.
 */
public abstract class ExtractAudioBaseActivity<B extends r1.a_2> extends BaseActivity<B> implements b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExtractAudioBaseActivity() {
        B0(new ExtractAudioInjector2(this));
    }

    @Override
    public final Object i() {
        // The volatile field is re-checked under componentLock, so at most one manager is created.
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
