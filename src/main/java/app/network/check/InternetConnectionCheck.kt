/*
 * Runs the reachability probe under a one-second coroutine timeout.
 */
package app.network.check

import android.content.Context
import kotlinx.coroutines.withTimeout

internal suspend fun Context.internetConnectionCheck(callback: (Boolean) -> Unit) {
    withTimeout(1000) {
        internetProbeRequest(callback)
    }
}
