/*
 * No-argument action that builds an explicit intent for ExportVideoCtvt and launches it through
 * the video editor's exportLauncher.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Launches the export screen.
 * <p>
 * Called from OpenExportScreenAction.
 */
public final class StartExportAction extends Lambda implements le.a_2 {

	public final CtvtEditVideo activity;

	public StartExportAction(CtvtEditVideo video) {
		super(0);
		this.activity = video;
	}

	@Override
	public final Object c() {
		Intent intent = new Intent(activity, ExportVideoCtvt.class);
		// The launcher is read when the action runs. If it is still null, the export screen does
		// not open and Unit is returned silently.
		ActivityResultLauncher launcher = activity.exportLauncher;
		if (launcher != null) {
			launcher.launch(intent);
		}
		return Unit.INSTANCE;
	}
}
