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
 * Result of the connection check before a popular song is fetched. Reachable: the song is
 * downloaded from its urlOnline to its path (files/Audio/<name>) and its row shows DOWNLOADED, or
 * ERROR when the download fails. Unreachable: the row goes back to NOT_DOWNLOAD with the network
 * toast.
 */
class ResetItemCallback(
    val fragment: FragmentPopularMusic,
    val data: MusicItemData,
    val context: Context,
    val pos: Int
) : (Boolean) -> Unit {

    override fun invoke(connected: Boolean) {
        // The check may answer from its IO coroutine; rows change on the main thread only.
        Handler(Looper.getMainLooper()).post {
            if (!connected) {
                AppUtils.showNetworkToast(context)
                fragment.resetItemState(data, pos)
                return@post
            }
            val file = File(data.path)
            DownloadTask(DownloadRequest(data.urlOnline, file.parent ?: "", file.name)).start(
                object : DownloadCallback {
                    override fun onSuccess() = update(DownloadState.DOWNLOADED)

                    override fun onFailure() = update(DownloadState.ERROR)
                }
            )
        }
    }

    fun update(state: DownloadState) {
        data.state = state
        // The page may be gone by the time the download ends.
        if (fragment.isAdded) fragment.musicAdapter.notifyItemChanged(pos)
    }
}
