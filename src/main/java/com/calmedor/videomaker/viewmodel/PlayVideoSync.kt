/*
 * Loops the current audio item: once the player reaches its end time minus round(speed)×500 ms, it
 * seeks back to the item's start time and plays. Items with an empty path are skipped.
 */
package com.calmedor.videomaker.viewmodel

import kotlin.math.roundToInt

class PlayVideoSync(
    private val edit: VMVideoEdit,
    private val index: Int
) {
    suspend operator fun invoke() {
        var player = edit.audioMerger
        if (player.currentItem.path.isNotEmpty()) {
            val endTime = player.currentItem.audioEndTime -
                    (player.speed.roundToInt() * 500)
            if (player.exoPlayer.currentPosition >= endTime) {
                player.seekToOffset(player.currentItem.audioStartTime.toInt())
                player.play()
            }
        }
    }
}
