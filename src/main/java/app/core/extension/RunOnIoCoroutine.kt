/*
 * Runs block on the IO dispatcher and suspends the caller until it finishes.
 */
@file:JvmName("RunOnIoCoroutine")

package app.core.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun runOnIO(crossinline block : suspend () -> Unit) = withContext(Dispatchers.IO) {
    block()
}
