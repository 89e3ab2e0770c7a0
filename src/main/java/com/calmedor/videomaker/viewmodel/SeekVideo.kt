/*
 * Seeks the slideshow to a time: pauses playback, rebuilds frame data when the seek lands on
 * another slide or force is set, updates zoom from transition progress, moves to the slide and
 * optionally plays.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context

class SeekVideo(
    private val edit: VMVideoEdit,
    private val time: Int,
    private val force: Boolean,
    private val context: Context,
    private val play: Boolean
) {
    suspend operator fun invoke() {
        edit.pausePlayback()

        if (edit.slideShow.seekToTime(time) || force) {
            val lastIndex = edit.slideShow.getLastIndex()
            var position = edit.slideShow.mCurrentIndex

            // The last slide steps back one so position + 1 stays a valid index for the next-slide
            // check.
            if (position == lastIndex) position--

            val currentReady = edit.slideShow.mSlides[position].isBitmapOk()
            val nextReady = edit.slideShow.mSlides[position + 1].isBitmapOk()

            // A slide whose bitmap is not ready raises isAddingSlide, which is cleared again
            // before returning.
            if (!currentReady || !nextReady) {
                edit.isAddingSlide.value = true
            }

            edit.currentFrameData = edit.slideShow.buildFrameData(context, edit.slideShow.mCurrentIndex)
            edit.frameDataLive.value = edit.currentFrameData
        }
        if (time == 0) {
            edit.zoomLevel.value = 0f
        } else {
            edit.slideShow.notifyTransitionProgress(time, SeekProgressListener(edit))
        }

        edit.seekToSlide(edit.slideShow.mCurrentIndex)

        edit.isAddingSlide.value = false
        if (play) {
            edit.playVideo(context)
        }
    }

    /**
     * Forwards each reported transition progress to zoomLevel.
     */
    private class SeekProgressListener(val edit: VMVideoEdit) : ((Float) -> Unit) {
        override fun invoke(progress: Float) {
            edit.zoomLevel.value = progress
        }
    }
}
