/*
 * Shows each volume value from a Float flow in the music volume fragment. collect() suspends until
 * the flow completes and hands every value to VolumeValueUpdater, which writes it as text and
 * moves the seek bar.
 */
package app.videoedit.ui

import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MusicVolumeCollector(
    private val flow: Flow<Float>,
    private val fragment: MusicEditVolume
) {
    public suspend fun collect() {
        flow.collect(VolumeValueUpdater(fragment))
    }

    public class VolumeValueUpdater(private val fragment: MusicEditVolume) :
        FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            // Throws if the fragment's binding is null, so collection must stop before the view is
            // destroyed.
            fragment.binding!!.endText.setText(value.toString() + "x")
            // Maps the 0.5x..2.0x range onto the seek bar's 0..100 progress
            val currentProgressNormalised: Int = AppUtils.roundToInt((value - 0.5f) / 1.5f * 100.0f)
            // For example, 1.25 gives (0.75 / 1.5) * 100 = 50, the middle of the bar.
            fragment.binding!!.volumeSeekBar.setProgress(currentProgressNormalised)
        }
    }
}
