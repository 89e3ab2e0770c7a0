/*
 * Recomputes slide durations from the given index, then restarts the preview from the start and
 * resumes it.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context

class AddSlideUpdate(
    private val edit: VMVideoEdit,
    private val index: Int,
    private val context: Context
) {
    suspend operator fun invoke() {
        edit.updateSlideDurations(index)
        edit.seekToStartAndPlay(context)
        edit.resumePreview(context)
    }
}
