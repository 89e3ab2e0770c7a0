/*
 * No-argument action on the video editor. It builds a StartExportAction and runs it at once, so
 * the export screen opens only if the editor's export launcher is set.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a StartExportAction for the activity and runs it.
 */
public final class OpenExportScreenAction extends Lambda implements le.a_2 {

	public final CtvtEditVideo activity;

	public OpenExportScreenAction(CtvtEditVideo activity2) {
		super(0);
		this.activity = activity2;
	}

	@Override
	public final Object c() {
		// The activity is null-checked only after the delegate has been constructed with it.
		StartExportAction startExport = new StartExportAction(activity);
		Intrinsics.checkNotNullParameter(activity, "activity");
		startExport.c();
		return Unit.INSTANCE;
	}
}
