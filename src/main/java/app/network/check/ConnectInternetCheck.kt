/*
 * Reports internet reachability through a callback and two shared BooleanRefs. The check launches
 * an IO probe, and a successful result calls back true on the Main thread. Three seconds later, if
 * no success was recorded, it calls back false and blocks any later true. When the device reports
 * no network, the probe is skipped and only the false result arrives.
 */
@file:JvmName("ConnectInternetCheck")

package app.network.check

import android.content.Context
import app.core.extension.isNetworkConnected
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun Context.checkConnectInternet(callback: (Boolean) -> Unit) {

    val internetConnectionCheckSuccessState = Ref.BooleanRef().apply {
        element = false
    }

    var isStillConnectedInternet = Ref.BooleanRef().apply {
        element = true
    }

    // The probe runs in its own launched scope, so this timeout bounds only starting it, not the
    // request.
    withTimeout(2000) {
        connectInternetCoroutine(internetConnectionCheckSuccessState, isStillConnectedInternet, callback)
    }

    // Report no connection if no successful check arrived within 3 seconds
    delay(3000)
    withContext(Dispatchers.Main) {
        if (!internetConnectionCheckSuccessState.element) {
            // Cleared first so a success arriving after this point cannot also report true.
            isStillConnectedInternet.element = false
            callback(false)
        }
    }
}

private suspend inline fun Context.connectInternetCoroutine(
    state: Ref.BooleanRef,
    isStillConnectedInternet: Ref.BooleanRef,
    crossinline callback: (Boolean) -> Unit
) {
    val invokeCallback1 = { result: Boolean ->
        CoroutineScope(Dispatchers.Main).launch {
            state.element = result
            // A true result is delivered only while the three-second deadline has not yet reported
            // false.
            if (result && isStillConnectedInternet.element) {
                callback(true)
            }
        }
        Unit
    }

    if (isNetworkConnected()) {
        CoroutineScope(Dispatchers.IO).launch {
            internetConnectionCheck(invokeCallback1)
        }
    } else {
        invokeCallback1(false)
    }
}
