/*
 * Chooses the selected effect index for a playback position by summing item durations until they
 * reach it. A single item selects 0, and a zero total or no match selects -1.
 */
package com.calmedor.videomaker.viewmodel

import com.calmedor.core.model.EffectItem

class AutoSelectSlide(private val edit: VMVideoEdit) {
    suspend operator fun invoke(position: Int) {
        if (edit.effectItems.value?.size == 1) {
            edit.selectedEffectIndex.value = 0
            return
        }
        val items = edit.buildEffectList()
        val total = items.sumOf(EffectItem::duration)
        if (total == 0) {
            edit.selectedEffectIndex.value = -1
            return
        }
        var elapsed = 0
        var index = 0
        while (true) {
            if (elapsed >= position) return
            // Odd indexes add a 2000 gap: items 3000 and 1000 at position 3500 end at 3000 and
            // 6000, and index 1's start of 4000 exceeds 3500, so it is selected.
            val gap = if (index % 2 == 1) 2000 else 0
            val duration = if (total == 1) 0 else items[index]?.let { it.duration + gap }
            if (duration != null) elapsed += duration
            if (position > elapsed) {
                index++
                if (index == items.size) {
                    index = 0
                    if (elapsed == 0) break
                }
                continue
            }
            val start = elapsed - gap
            if (start > position) {
                val nextStart = edit.nextStickerStart
                // Skips posting when this index matches the last one stored.
                if (nextStart != -1 && nextStart == index) return
                edit.selectedEffectIndex.value = index
                edit.nextStickerStart = index
                return
            }
            break
        }
        edit.selectedEffectIndex.value = -1
    }
}
