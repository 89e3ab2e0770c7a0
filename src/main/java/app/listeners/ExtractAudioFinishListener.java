package app.listeners;

import app.dialog.MessageDialog;

import com.calmedor.videomaker.activity.ExtractAudioActivity;

/**
 * Dialog button listener for the audio extraction screen.
 * <p>
 * The positive action closes the activity; the negative action does nothing.
 */
public final class ExtractAudioFinishListener implements MessageDialog.ButtonListener {

	public final ExtractAudioActivity activity;

	public ExtractAudioFinishListener(ExtractAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPositive() {
		// The positive button closes the screen. The negative button leaves the user on it.
		activity.finish();
	}

	@Override
	public final void onNegative() {
	}
}
