/*
 * Forwards system back presses to BaseActivity.onBackInvoked. It is created enabled and registered
 * in onCreate only when isBackPressEnabled returns true.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import androidx.viewbinding.ViewBinding;

public final class BackPressCallback extends OnBackPressedCallback {
	
	public final BaseActivity<ViewBinding> activity;
	
	public BackPressCallback(BaseActivity<ViewBinding> activity) {
		super(true);
		this.activity = activity;
	}
	
	@Override
	public final void handleOnBackPressed() {
		this.activity.onBackInvoked();
	}
	
}
