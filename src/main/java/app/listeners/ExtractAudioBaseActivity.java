/*
 * Abstract activity base that routes BaseActivity's final hooks to overridable ones and supplies a
 * Hilt component. The constructor registers an ExtractAudioInjector2 as a context-available
 * listener. That listener uses injected and i() to inject the activity once. i() creates
 * componentManager on first use under componentLock and returns its result.
 */
package app.listeners;

import android.view.SoundEffectConstants;
import android.view.View;

import app.ui.BaseActivity;
import xd.b_2;

/**
 * Base activity that creates its Hilt component manager lazily on first use. The audio screen
 * names BaseActivity's hooks inflateBinding, initViews, initListeners, observer and showExitDialog.
 */
public abstract class ExtractAudioBaseActivity<B extends r1.a_2> extends BaseActivity<B> implements b_2 {
    /**
     * volatile, so the unlocked null check in i() sees a fully constructed manager created on
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ExtractAudioInjector2 before it injects, so a repeated callback does not
     * inject twice.
     */
    public boolean injected = false;

    public ExtractAudioBaseActivity() {
        addOnContextAvailableListener(new ExtractAudioInjector2(this));
    }

    public abstract B inflateBinding();

    public void initViews() {
    }

    public void initListeners() {
    }

    public void observer() {
    }

    public void showExitDialog() {
    }

    @Override
    public final B createBinding() {
        return inflateBinding();
    }

    @Override
    public final void onInitViews() {
        initViews();
    }

    /**
     * The routing is shifted by one name: onInitComponents runs initListeners, and onInitListeners
     * runs observer. Subclasses override the hook names listed above, never BaseActivity's.
     */
    @Override
    public final void onInitComponents() {
        initListeners();
    }

    @Override
    public final void onInitListeners() {
        observer();
    }

    @Override
    public final void onBackInvoked() {
        showExitDialog();
    }

    /** The click feedback of the audio screen's buttons. */
    public final void playSuccessSound(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    @Override
    public final Object i() {
        // Double-checked creation: the lock is taken only while the field is null, and the inner
        // check stops two threads from each building a manager.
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
        // Wraps the default factory with Hilt's activity factory, so view models taken from this
        // activity's default provider can be injected.
        return hilt.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
