/*
 * Handles a tap on an effect item, taking the item's position and model as a two-argument
 * function. It records the tapped index and category, then takes one of three paths. Index 0
 * clears the effect list and selection. For category 10000 it loads the item's sub-items directly,
 * and index 1 also pauses playback, resizes the bottom frame and shows EffectFragment there. For
 * any other category it either starts a download or loads the downloaded effect, selects it and
 * plays the video. All shared state lives in the fragment's view models and adapter.
 */
package app.videoedit.ui

import androidx.appcompat.app.x
import androidx.fragment.app.commit
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.EffectItemModel
import com.calmedor.videomaker.activity.EditVideoActivity
import databinding.ActivityEditVideoBinding
import kotlin.math.roundToInt

class EffectItemClickHandler2(private val fragment: EffectToolFragment2) :
    Function2<Int, EffectItemModel, Unit> {
    override fun invoke(
        index: Int,
        item: EffectItemModel
    ) {
        fragment.currentIndex = index
        // The category is captured before any branch, so the 10000 check below reads the category
        // current at the moment of the tap.
        fragment.getEffectViewModel().selectedCategory = fragment.getEffectViewModel().categoryData.value

        // Position 0 clears everything: an empty effect list, -1 for no selected index, and no
        // adapter selection; the return skips all loading.
        if (index == 0) {
            fragment.getEditViewModel().effectItems.value = emptyList()
            fragment.getEditViewModel().selectedEffectIndex.value = -1
            fragment.effectAdapter.updateSelection(emptyList())
            fragment.effectAdapter.setSelectedItem(null)
            return
        }

        // Category 10000 applies its sub-items directly; item 1 also opens EffectFragment in the bottom frame
        if (fragment.getEffectViewModel().selectedCategory?.id == 10000) {

            if (index == 1) {
                // A copy of the category is kept before the label and effect items change, and it
                // is null when there is no category data.
                fragment.getEffectViewModel().lastCategory =
                    fragment.getEffectViewModel().categoryData.value?.copy()

                fragment.getEffectViewModel().label = item.categoryName
                fragment.getEffectViewModel().effectItems.value = item.subItems
                val act = fragment.requireActivity() as EditVideoActivity

                act.viewModel.pausePlayback()

                val context = act.applicationContext
                val metrics = context.resources.displayMetrics
                val screenHeight = metrics.heightPixels

                // The target height is 40% of the screen, rounded: for example, 2000 px gives 800
                // px.
                val targetHeight = (screenHeight * 0.4f).roundToInt()

                with(act.binding as ActivityEditVideoBinding) {
                    x.q(frameBottomOne, targetHeight)
                }

                with(act.binding as ActivityEditVideoBinding) {
                    // The centre pause/play button's click is fired programmatically after
                    // pausePlayback, so that button's own handler runs too.
                    btnPausePlayCenter.performClick()
                }

                act.supportFragmentManager.commit {
                    replace((act.binding as ActivityEditVideoBinding).frameBottomOne.id, EffectFragment())
                }

                with(act.binding as ActivityEditVideoBinding) {
                    x.c(frameBottomOne, 0.0f, 0L, 7)
                }
            }

            // This runs for every item in category 10000, including index 1 after the fragment has
            // been shown.
            fragment.getEditViewModel().loadEffects(
                fragment.requireContext(),
                10000,
                item.categoryName,
                item.index,
                item.subItems
            )
            return
        }

        // Other categories: download the effect, or apply it when it is already downloaded
        when (item.stateDownload) {
            // NOT_DOWNLOAD and ERROR both start a download, so a failed item is fetched again on
            // the next tap. Any state not listed here does nothing.
            DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> {
                fragment.getEffectViewModel().downloadEffect(
                    fragment.requireContext(),
                    item,
                    item.index
                )
            }
            DownloadState.DOWNLOADED -> {
                // Without category data, this falls back to id 0 and an empty name.
                val categoryId = fragment.getEffectViewModel().categoryData.value?.id ?: 0
                val categoryName = fragment.getEffectViewModel().categoryData.value?.name ?: ""
                fragment.getEditViewModel().loadEffects(
                    fragment.requireContext(),
                    categoryId,
                    categoryName,
                    item.index,
                    item.subItems
                )
                fragment.effectAdapter.setSelectedItem(item)
                // The effect view model's list is replaced with the single tapped item.
                fragment.getEffectViewModel().effectItems.value = listOf(item)
                fragment.getEditViewModel().playVideo(fragment.requireContext())
            }

            else -> {}
        }
    }
}
