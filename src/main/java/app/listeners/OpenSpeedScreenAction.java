/*
 * No-argument action on the speed screen. It builds an ExportIntentAction for the activity and
 * calls its c() at once, then returns Unit.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SpeedVideoActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates an ExportIntentAction for the speed screen and runs it.
 */
public final class OpenSpeedScreenAction extends Lambda implements le.a_2 {
	
	public final SpeedVideoActivity activity;

	public OpenSpeedScreenAction(SpeedVideoActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object c() {
		ExportIntentAction action = new ExportIntentAction(activity);
		// The activity is null-checked only after the delegate has been constructed with it.
		Intrinsics.checkNotNullParameter(activity, "activity");
		action.c();
		return Unit.INSTANCE;
	}
}
