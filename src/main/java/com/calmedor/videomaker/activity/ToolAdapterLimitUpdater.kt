package com.calmedor.videomaker.activity

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ToolAdapterLimitUpdater(
    private val scope: CoroutineScope,
    private val activity: EditVideoActivity,
) : FlowCollector<Int> {
    /**
     * Clamps each position to the adapter's last index: 12 with 8 items becomes 7. Negative values
     * pass through unchanged.
     */
    override suspend fun emit(value: Int) {
        // The position never goes past the adapter's last item
        val newValue: Int = min(activity.toolAdapter.itemCount - 1, value)
        EditVideoActivity.getBinding(activity).toolRV.scrollToPosition(newValue)
    }
}
