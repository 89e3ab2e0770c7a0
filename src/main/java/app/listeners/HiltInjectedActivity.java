package app.listeners;

import app.ui.BaseActivity;

import xd.b_2;

/**
 * BaseActivity that participates in Hilt injection.
 * <p>
 * Creates the Hilt component lazily and injects the activity once, when its context becomes
 * available.
 */
public abstract class HiltInjectedActivity<B extends r1.a_2> extends BaseActivity<B> implements b_2 {

	/**
	 * Double-checked locking. The field is volatile so other threads only see a fully built
	 * component.
	 */
	public volatile dagger.hilt.android.internal.managers.a_2 component;

	public final Object lock = new Object();

	public boolean injected = false;

	public HiltInjectedActivity() {
		super();
		// Registering here makes injection run once, when the context becomes available.
		B0(new PickPhotoCallback(this));
	}

	@Override
	public final Object i() {
		if (component == null) {
			synchronized (lock) {
				if (component == null) {
					component = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}
		return component.i();
	}

	@Override
	public final androidx.lifecycle.s0_2.b_2 o() {
		return vd.a_2.a(this, super.o());
	}
}
