/*
 * No-argument action on the audio extraction screen. It builds a StartAudioSavingAction and runs
 * it immediately, so the saving screen opens only if pickerLauncher is set.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a StartAudioSavingAction for the activity and runs it.
 */
public final class StartExtractAudioAction extends Lambda implements le.a_2 {

	public final ExtractAudioActivity activity;

	public StartExtractAudioAction(ExtractAudioActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object c() {
		StartAudioSavingAction startSaving = new StartAudioSavingAction(activity);
		// The activity is null-checked only after the delegate has been constructed with it.
		Intrinsics.checkNotNullParameter(activity, "activity");
		startSaving.c();
		return Unit.INSTANCE;
	}
}
