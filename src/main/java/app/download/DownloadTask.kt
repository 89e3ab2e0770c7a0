/*
 * Downloads one request over HTTP. start posts the start listener, then runs fetch on a new
 * thread, and posts the result to the callback on the main thread. fetch streams the body into a
 * ".part" file beside the target, posting each chunk's progress. Only after the stream ends is the
 * part file renamed to the final name. Any exception on the way counts as failure.
 */
package app.download

import android.os.Handler
import android.os.Looper
import app.download.callback.DownloadCallback
import app.download.config.HttpMethod
import app.download.config.SniffingMode
import app.download.log.LogMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** A file to fetch over HTTP into dirPath/fileName. */
class DownloadRequest(val url: String, val dirPath: String, val fileName: String) {
    /**
     * Both timeouts are in milliseconds, 30 seconds each, and go straight to the connection in
     * fetch.
     */
    @JvmField var connectTimeout = 30_000
    @JvmField var readTimeout = 30_000
}

fun interface OnStartListener { fun onStart() }

fun interface OnPauseListener { fun onPause() }

fun interface OnProgressListener { fun onProgress(downloadedBytes: Long, totalBytes: Long) }

/**
 * Downloads one request on a worker thread. The listeners and the callback are called on the main
 * thread; the file appears under its name only once it is complete.
 */
class DownloadTask(val request: DownloadRequest) {
    /**
     * Fields Java code sets; a null listener is simply not called.
     */
    @JvmField var startListener: OnStartListener? = null
    @JvmField var pauseListener: OnPauseListener? = null
    @JvmField var progressListener: OnProgressListener? = null
    var log = LogMode.DEFAULT
    var httpMethod = HttpMethod.GET
    var enableSniffing = SniffingMode.DISABLED

    private val main = Handler(Looper.getMainLooper())

    /**
     * The start listener is posted before the thread begins, so it runs on the main thread
     * independent of the download's progress. Exceptions inside fetch never reach the caller; they
     * show up only as onFailure.
     */
    fun start(callback: DownloadCallback) {
        main.post { startListener?.onStart() }
        thread(name = "download " + request.fileName) {
            val ok = try {
                fetch()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            main.post { if (ok) callback.onSuccess() else callback.onFailure() }
        }
    }

    /**
     * Writes to the part file and deletes it in finally. After a successful rename it no longer
     * exists, and after any failure no partial file is left.
     */
    private fun fetch() {
        val target = File(request.dirPath, request.fileName)
        val part = File(request.dirPath, request.fileName + ".part")
        target.parentFile?.mkdirs()
        val connection = URL(request.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = httpMethod.name
            connection.connectTimeout = request.connectTimeout
            connection.readTimeout = request.readTimeout
            connection.instanceFollowRedirects = true
            // Reading responseCode sends the request. Redirects are followed first, so a 301 then
            // 200 passes and a 404 throws.
            if (connection.responseCode !in 200..299) {
                throw java.io.IOException("HTTP " + connection.responseCode + " for " + request.url)
            }
            // Is -1 when the server sends no length, and that value reaches onProgress as
            // totalBytes.
            val total = connection.contentLengthLong
            var done = 0L
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // A copy of the var: the posted lambda runs later, and without the copy it
                        // would read done after more chunks were added.
                        val now = done
                        main.post { progressListener?.onProgress(now, total) }
                    }
                }
            }
            // The old file is removed first, and the rename's result is checked, so a failed
            // rename becomes a failure.
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw java.io.IOException("cannot write " + target)
        } finally {
            part.delete()
            connection.disconnect()
        }
    }
}
