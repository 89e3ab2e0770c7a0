package app.download.callback

/** The end of a download, on the main thread. */
interface DownloadCallback {
    fun onSuccess()
    fun onFailure()
}
