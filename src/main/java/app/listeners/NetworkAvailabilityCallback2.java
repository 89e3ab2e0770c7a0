/*
 * Network callback whose only override checks that onAvailable received a non-null network and
 * then defers to the base class, adding no behaviour of its own.
 */
package app.listeners;

import android.net.ConnectivityManager;
import android.net.Network;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAvailabilityCallback2 extends ConnectivityManager.NetworkCallback {
    public NetworkAvailabilityCallback2() {
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
    }
}
