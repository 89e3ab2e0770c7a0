/*
 * Launches block on the main dispatcher in a new standalone scope and returns without waiting for
 * it.
 */
@file:JvmName("RunOnMainCoroutine")

package app.core.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

inline fun runOnMain(noinline block : suspend () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}
