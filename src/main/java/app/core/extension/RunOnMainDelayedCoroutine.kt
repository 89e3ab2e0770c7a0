/*
 * Waits delay milliseconds in the receiver scope, then runs block on the main dispatcher.
 * Cancelling the scope cancels both the wait and the block.
 */
@file:JvmName("RunOnMainDelayedCoroutine")

package app.core.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.runOnMainAfterDelay(delay : Long, block: suspend () -> Unit) {
    launch {
        delay(delay)
        withContext(Dispatchers.Main) {
            block()
        }
    }
}
