/*
 * Probes reachability with one HTTP request to the URL AppConfig.contentUrl resolves from a
 * 204-endpoint default.
 */
package app.network.check

import android.content.Context
import app.config.AppConfig
import java.net.HttpURLConnection
import java.net.URL

internal suspend inline fun Context.internetProbeRequest(crossinline onDone: (Boolean) -> Unit) {
    try {
        val url = URL(AppConfig.contentUrl(this, "https://clients3.google.com/generate_204"))
        val connection = (url.openConnection() as HttpURLConnection)
        connection.setRequestProperty("User-Agent", "Android")
        connection.setRequestProperty("Connection", "close")
        connection.connectTimeout = 1000
        connection.readTimeout = 1000
        val reachable = try {
            connection.connect()
            // Only an empty 204 reply counts as reachable, so any other status or body reports
            // false.
            connection.responseCode == 204 && connection.contentLength == 0
        } finally {
            // Runs even when connect throws. Any exception, including a malformed URL, reaches the
            // catch and reports false.
            connection.disconnect()
        }
        onDone(reachable)
    } catch (ex: Exception) {
        onDone(false)
    }
}
