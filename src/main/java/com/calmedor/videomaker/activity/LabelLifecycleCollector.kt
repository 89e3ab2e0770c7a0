/*
 * Shows each collected effect type as the quality button's label, but only while the owner's
 * lifecycle is at least the given state.
 */
package com.calmedor.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.calmedor.core.model.EffectType

class LabelLifecycleCollector(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<EffectType>,
    private val video: CtvtEditVideo
) {
    suspend fun run() {
        // Collection is cancelled below state and restarted on re-entry, so run suspends until the
        // lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect {
                // Label shows the part of the enum name before the first underscore
                video.binding.btnQuality.text = it.name.split("_").first()
            }
        }
    }
}
