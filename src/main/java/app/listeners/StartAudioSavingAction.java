/*
 * No-argument action that builds an explicit intent for ExtractAudioSavingCtvt and launches it
 * through the audio activity's pickerLauncher.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the audio extraction saving screen.
 * <p>
 * Called from StartExtractAudioAction.
 */
public final class StartAudioSavingAction extends Lambda implements le.a_2 {

	public final ExtractAudioActivity activity;

	public StartAudioSavingAction(ExtractAudioActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object c() {
		Intent intent = new Intent(activity, ExtractAudioSavingCtvt.class);
		// The launcher is read at call time, so one registered after construction is used. If it
		// is still null, nothing opens and Unit is returned.
		ActivityResultLauncher launcher = activity.pickerLauncher;
		if (launcher != null) {
			launcher.launch(intent);
		}
		return Unit.INSTANCE;
	}
}
