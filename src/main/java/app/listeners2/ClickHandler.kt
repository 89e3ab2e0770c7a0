/*
 * Turns one click into one of four screen actions chosen by type: select the studio screen's first
 * tab, pull the cut range's start one second earlier, reset the current filter's intensity to
 * full, or apply the text editor's trim times to the selected sticker and leave the editor. Each
 * branch works directly on the target's view model, binding and host activity at click time, so
 * these must be ready when the click arrives.
 */
package app.listeners2

import android.view.View
import app.filter.DuoToneFilter as GPUImageDuoToneFilter
import app.filter.TileFilter as GPUImageLookupFilter3D
import app.filter.list.FilterAdjustFragment
import app.textedit.EditTextFragment
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.CtvtMyStudio
import com.calmedor.videomaker.activity.CutVideoActivity
import com.calmedor.videomaker.activity.EditVideoActivity

/**
 * type selects the action and what target is cast to. Any value other than 1 to 3 treats target as
 * EditTextFragment, and a wrong target type throws ClassCastException.
 */
class ClickHandler(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                with(target as CtvtMyStudio) {
                    viewModel.selectTab(0)
                }
            }

            2 -> {
                with(target as CutVideoActivity) {
                    // The start moves one second earlier. A null start leaves startMsF null, and
                    // the check below then skips the whole update.
                    val startMsF = viewModel.startTime.getValue()?.let {
                        (it - 1000).toFloat()
                    }

                    // Anything under 1000 snaps to 0. A start of 1800 gives 800 and then 0, while
                    // a start of 5000 gives 4000.
                    val startMs = startMsF?.let {
                        if (startMsF < 1000) 0f else {
                            startMsF
                        }
                    }


                    val endMs = viewModel.endTime.getValue()

                    if (startMs != null && startMs >= 0 && endMs != null) {
                            val duration = viewModel.duration
                            // Both ends become percentages of viewModel.duration. With duration
                            // 20000, startMs 4000 gives 20 and endMs 10000 gives 50.
                            val progressValue =
                                (startMs * 100 / viewModel.duration)
                            // binding!! throws if the activity's binding is null.
                            binding!!
                                .rangeSeekBar.apply {
                                    H = progressValue
                                    D = H
                                    I = (endMs * 100).toFloat() / duration
                                    E = I
                                    b()
                                }
                            // The labels and the view model receive the same millisecond range
                            // that the seek bar was given as percentages.
                            updateTimeLabels(startMs, endMs.toFloat())
                            viewModel.setTrimRange(startMs.toLong(), endMs)
                        }

                }
            }

            3 -> {
                with(target as FilterAdjustFragment) {
                    // The bar is set to 100 before the filter type is checked, so it moves even
                    // when the branch returns early.
                    binding!!.seekBar.progress = 100

                    // Only these two filter types are reset to 1f and reported through
                    // onFilterChanged. For any other filter, return exits onClick without that
                    // notification.
                    currentFilter.let { filter ->
                        when (filter) {
                            is GPUImageDuoToneFilter -> filter.intensity = 1f
                            is GPUImageLookupFilter3D -> filter.setIntensity(1f)
                            else -> return
                        }
                        onFilterChanged(
                            currentFilter,
                            filterAdapter.selectedFilter,
                        )
                    }
                }
            }

            else -> {
                // The editor's trim range is copied onto the selected sticker, if there is one,
                // before playback stops and the editor is left.
                with(target as EditTextFragment) {
                    val videoEditViewModel = videoEditViewModel
                    val startTime = trimStart
                    val endTime = trimEnd
                    val selectedSticker =
                        videoEditViewModel
                            .getSelectedSticker()
                    selectedSticker?.let { sticker ->
                        sticker.startTime = startTime
                        sticker.endTime = endTime
                    }
                    videoEditViewModel
                        .stopPlayback(false)
                    videoEditViewModel
                        .clearStickerToReplace()
                    // A back press is dispatched to the host activity. With no activity nothing is
                    // dispatched, and the cast below then throws into the catch.
                    getActivity()?.let { activity ->
                        activity.onBackPressedDispatcher.let { dispatcher ->dispatcher.onBackPressed() }
                    }
                    // editMode picks which host activity type to cast to. If the activity is
                    // absent or of the other type, the cast throws and the catch leaves the
                    // controls as they are.
                    try {
                        if (videoEditViewModel.editMode) {
                            (getActivity() as EditVideoActivity).showPlaybackControls()
                        } else {
                            (getActivity() as CtvtEditVideo).showPlaybackControls()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
