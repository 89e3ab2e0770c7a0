package ui.music

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.download.DownloadRequest
import app.download.DownloadTask
import app.download.callback.DownloadCallback
import app.util.AppUtils
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.MusicItemData
import java.io.File

/**
 * The end of the internet check for one popular song: online, the song is fetched from its address
 * into its local path and its row turns DOWNLOADED; offline or on a failed download a network toast
 * shows and the row is reset, so the next tap tries again.
 */
class ResetItemCallback(
    private val fragment: FragmentPopularMusic,
    private val data: MusicItemData,
    private val context: Context,
    private val pos: Int
) : (Boolean) -> Unit {

    override fun invoke(connected: Boolean) {
        // The check reports from a worker thread when it succeeds.
        Handler(Looper.getMainLooper()).post {
            if (connected) {
                val target = File(data.path)
                DownloadTask(DownloadRequest(data.urlOnline, target.parent ?: "", target.name)).start(object : DownloadCallback {
                    override fun onSuccess() {
                        data.state = DownloadState.DOWNLOADED
                        fragment.onItemDownloaded(pos)
                    }

                    override fun onFailure() = reset()
                })
            } else {
                reset()
            }
        }
    }

    private fun reset() {
        AppUtils.showNetworkToast(context)
        fragment.resetItemState(data, pos)
    }
}
