package app.core.extension

import android.content.Context
import app.network.check.checkConnectInternet
import kotlin.coroutines.Continuation

/**
 * The suspend block that probes the connection and hands the result to callback; a CoroutineTask
 * runs it on the IO dispatcher. completion is the compiled lambda's continuation slot, always null
 * from the callers.
 */
class CheckInternetTask(
    private val context: Context,
    private val callback: (Boolean) -> Unit,
    completion: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() = context.checkConnectInternet(callback)
}
