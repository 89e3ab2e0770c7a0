/*
 * Mirrors each emitted playing flag onto the player and the playback controls. Playing hides the
 * centre and skip buttons, shows the pause icon and runs the Lottie effect. Pausing reverses those
 * changes. On play, it also takes every sticker out of edit mode.
 */
package com.calmedor.videomaker.activity

import android.view.View
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.StickerView
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(isPlaying: Boolean) {
        activity.exoPlayerVideo.setPlaying(isPlaying)

        val binding = activity.binding

        binding.btnPausePlayCenter.visibility =
            if (isPlaying) View.GONE else View.VISIBLE
        // The skip buttons are hidden while playing or when totalDuration is at most 5000. For
        // example, a total of 5000 keeps them hidden even when paused, while 5001 shows them when
        // paused.
        binding.btnBackward.visibility =
            if (isPlaying || activity.viewModel.totalDuration <= 5000) View.GONE else View.VISIBLE
        binding.btnForward.visibility =
            if (isPlaying || activity.viewModel.totalDuration <= 5000) View.GONE else View.VISIBLE
        binding.btnPlayPause.setImageResource(
            if (isPlaying) R.drawable.ic_seekbar_pause else R.drawable.ic_seekbar_play
        )

        val animation = binding.frameLottieEffect
        if (isPlaying) {
            animation.playAnimation()
        } else {
            animation.pauseAnimation()
        }

        if (isPlaying) {
            // Every child of stickerContainer must be a StickerView; any other child makes the
            // cast throw.
            for (view in activity.binding.stickerContainer.children) {
                (view as StickerView).setInEdit(false)
            }
        }
    }
}
