/*
 * Updates the editor's playback controls for each play or pause state: the center button, the seek
 * buttons, the play-pause icon, the Lottie frame effect and sticker editing.
 */
package com.calmedor.videomaker.activity

import android.view.View
import androidx.core.view.children
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.StickerView
import kotlinx.coroutines.flow.FlowCollector

class PlayStateCollector(private val video: CtvtEditVideo) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isPlaying = value
        // The center button is visible only while paused.
        video.binding.btnPausePlayCenter.visibility = if (isPlaying) View.GONE else View.VISIBLE
        // Seek buttons are shown only while paused and for videos longer than 5000 ms.
        video.binding.btnBackward.visibility =
            if (isPlaying || video.viewModel.getTotalDuration() <= 5000) View.GONE else View.VISIBLE
        // A total of exactly 5000 ms still hides both buttons, because the test is <= 5000. The
        // duration is read again for each button.
        video.binding.btnForward.visibility =
            if (isPlaying || video.viewModel.getTotalDuration() <= 5000) View.GONE else View.VISIBLE
        // Playing shows the pause icon, and paused shows the play icon.
        video.binding.btnPlayPause.setImageResource(
            if (isPlaying) R.drawable.ic_seekbar_pause else R.drawable.ic_seekbar_play
        )
        if (!isPlaying) {
            video.binding.frameLottieEffect.pauseAnimation()
        } else {
            video.binding.frameLottieEffect.playAnimation()
        }
        // When playback starts, every sticker leaves edit mode. Each child of the container must
        // be a StickerView, or the cast throws.
        if (isPlaying) {
            video.binding.stickerContainer.children.forEach {
                (it as StickerView).setInEdit(false)
            }
        }
    }
}
