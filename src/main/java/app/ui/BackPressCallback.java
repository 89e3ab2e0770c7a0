package app.ui;

import androidx.activity.j_2;

import binding.ViewBinding;

public final class BackPressCallback extends j_2 {
	
	public final BaseActivity<ViewBinding> activity;
	
	public BackPressCallback(BaseActivity<ViewBinding> activity) {
		super(true);
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		// onBackInvoked does nothing unless the activity subclass overrides it.
		this.activity.onBackInvoked();
	}
	
}
