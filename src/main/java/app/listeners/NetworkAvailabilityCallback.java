package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.viewmodel.VMVideoEdit;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

	public final CtvtEditVideo video;

	public NetworkAvailabilityCallback(CtvtEditVideo video) {
		super();
		this.video = video;
	}

	@Override
	public final void onAvailable(Network network) {
		d7.n_2.i(network, "network");
		super.onAvailable(network);
		VMVideoEdit viewModel = video.getViewModel();
		Context baseContext = video.getBaseContext();
		d7.n_2.h(baseContext, "baseContext");
		viewModel.loadFrameCategories(baseContext);
	}
}
