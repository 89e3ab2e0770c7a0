package app.network.check

import kotlinx.coroutines.withTimeout

internal suspend fun internetConnectionCheck(callback: (Boolean) -> Unit) {
    // Bounds the probe coroutine to one second.
    withTimeout(1000) {
        internetProbeRequest(callback)
    }
}
