/*
 * Writes each volume as a truncated percent to the seek bar and label: for example, 0.755 gives
 * 75%.
 */
package app.videoedit.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectVolume(flow: Flow<Float>, owner: MusicEditVolume) {
    flow.collect { volume ->
        val percent = (volume * 100).toInt()
        owner.binding.fadeSeekBar.progress = percent
        owner.binding.positionText.text = "$percent%"
    }
}
