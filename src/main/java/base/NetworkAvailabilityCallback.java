package base;

import android.net.ConnectivityManager;

/**
 * The network callback the effect-video screen registers. That screen reloads its data on every
 * resume, so a change of network needs no action of its own.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
}
