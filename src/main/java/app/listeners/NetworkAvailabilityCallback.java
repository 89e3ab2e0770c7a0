/*
 * Connectivity callback for the video editor. Whenever a network becomes available, it asks the
 * view model to load frame categories using the activity's base context.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

	public final CtvtEditVideo video;

	public NetworkAvailabilityCallback(CtvtEditVideo video) {
		super();
		this.video = video;
	}

	@Override
	public final void onAvailable(Network network) {
		Intrinsics.checkNotNullParameter(network, "network");
		super.onAvailable(network);
		VMVideoEdit viewModel = video.getViewModel();
		Context baseContext = video.getBaseContext();
		Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
		// This runs for each network that becomes available, so the load can be requested more
		// than once.
		viewModel.loadFrameCategories(baseContext);
	}
}
