/*
 * Listens for app state broadcasts on behalf of one BaseActivity. A broadcast is acted on only
 * when its "tag" extra equals the activity's canonical class name: state 1 calls onAppStateActive,
 * state 2 sets pendingResume, and any other state is ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AppStateReceiver extends BroadcastReceiver {
	
	public final BaseActivity<ViewBinding> activity;
	
	public AppStateReceiver(BaseActivity<ViewBinding> activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A missing "state" extra reads as -1, which matches neither branch; a null intent leaves
		// both values null.
		Integer state = intent != null ? intent.getIntExtra("state", -1) : null;
		String sourceTag = intent != null ? intent.getStringExtra("tag") : null;
		// Only reacts to broadcasts addressed to this activity class
		if (Intrinsics.areEqual(activity.getClass().getCanonicalName(), sourceTag)) {
			if (state != null) {
				if (state == 1) {
					this.activity.onAppStateActive();
					return;
				}
				if (state == 2) {
					this.activity.pendingResume = true;
					return;
				}
			}
		}
		
	}
	
}
