/*
 * Non-inline form of runOnIO: block runs on Dispatchers.IO while the caller suspends.
 */
@file:JvmName("RunOnIoSuspendCoroutine")

package app.core.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runOnIoSuspend(block : suspend () -> Unit) = withContext(Dispatchers.IO) {
    block()
}
