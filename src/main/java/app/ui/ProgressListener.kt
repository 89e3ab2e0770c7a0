package app.ui

import app.download.OnProgressListener

/** Download progress that is not shown. */
object ProgressListener : OnProgressListener {
    override fun onProgress(downloadedBytes: Long, totalBytes: Long) {}
}
