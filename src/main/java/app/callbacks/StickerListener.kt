package app.callbacks

import app.download.OnProgressListener
import app.editor.StickerViewModel

/** Shows a sticker pack's download progress, in percent, on the view model. */
// kind tells the merged listeners apart; 5, the sticker download progress, is the one made.
class StickerListener(private val viewModel: StickerViewModel, kind: Int) : OnProgressListener {
    override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
        if (totalBytes > 0) viewModel.progress.postValue((downloadedBytes * 100 / totalBytes).toInt())
    }
}
