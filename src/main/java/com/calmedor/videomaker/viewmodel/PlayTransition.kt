/*
 * Drives transition zoom on a coroutine: every 30 ms it adds the wall-clock time since the last
 * tick to the shared elapsed counter and posts elapsed divided by the transition duration as
 * progress.
 */
package com.calmedor.videomaker.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayTransition(
    private val elapsed: Ref.IntRef,
    private val lastTime: Ref.LongRef,
    private val edit: VMVideoEdit
) {
    suspend operator fun CoroutineScope.invoke() {
        delay(30L)
        while (isActive) {
            elapsed.element += (System.currentTimeMillis() - lastTime.element).toInt()
            lastTime.element = System.currentTimeMillis()
            val progress = elapsed.element.toFloat() / edit.slideShow.mTransitionDuration
            edit.zoomLevel.value = progress
            // Once progress reaches 1, zoom resets to 0 and playJob is cancelled.
            if (progress >= 1f) {
                edit.zoomLevel.value = 0f
                edit.playJob?.cancel()
            }
            delay(30L)
        }
    }
}
