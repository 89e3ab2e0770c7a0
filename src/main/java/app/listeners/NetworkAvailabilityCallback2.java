package app.listeners;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback2 extends ConnectivityManager.NetworkCallback {
    public NetworkAvailabilityCallback2() {
    }

    /**
     * Only hands the network to the platform default. No state is kept.
     */
    @Override
    public final void onAvailable(Network network) {
        d7.n_2.i(network, "network");
        super.onAvailable(network);
    }
}
