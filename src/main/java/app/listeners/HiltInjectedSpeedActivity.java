package app.listeners;

import app.ads.InterstitialLoader;
import app.ui.BaseActivity;

import xd.b_2;

/**
 * BaseActivity that participates in Hilt injection.
 * <p>
 * Creates the Hilt component lazily and injects the activity once, when its context becomes
 * available.
 */
public abstract class HiltInjectedSpeedActivity<B extends androidx.viewbinding.ViewBinding> extends BaseActivity<B> implements b_2 {

	public volatile dagger.hilt.android.internal.managers.a_2 component;

	public final Object lock = new Object();

	public boolean injected = false;

	public HiltInjectedSpeedActivity() {
		super();
		// Registering here makes injection run once, when the context becomes available.
		addOnContextAvailableListener(new SpeedPermissionCallback(this));
	}

	@Override
	public final Object i() {
		// Double-checked locking. The field is volatile so other threads only see a fully built
		// component.
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					component = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}
		return component.i();
	}

	/**
	 * Runs onDone after the interstitial when one is loaded and no resume is pending, else at once,
	 * as the export screen does.
	 */
	public final void showInterstitialAd(kotlin.jvm.functions.Function0<?> onDone) {
		if (InterstitialLoader.Holder.INSTANCE.isLoaded() && !pendingResume) {
			runOnUiThread(onDone::invoke);
		} else {
			onDone.invoke();
		}
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return hilt.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
