/*
 * Handles a tap on an effect item by first recording the tapped index and the current category on
 * the fragment, then taking one of three paths. Index 0 clears the effect list and selection in
 * the edit view model and in the adapter, then returns. In the category with id 10000, every tap
 * loads effects through the edit view model; index 1 also pauses playback and shows an
 * EffectFragment in the activity's bottom frame. In any other category, the item's download state
 * decides whether it is downloaded or applied and played.
 */
package app.videoedit.ui

import android.util.Log
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.EffectItemModel
import com.calmedor.videomaker.activity.CtvtEditVideo
import kotlin.math.roundToInt

/**
 * Handles click events for effect items in the video editing screen.
 */
internal class EffectItemClickHandler(private val fragment: EffectToolFragment) : (Int, EffectItemModel) -> Unit {
    /**
     * These two assignments come before every branch, so even a clearing tap on index 0 updates
     * the scroll position and the stored category.
     */
    override fun invoke(index: Int, item: EffectItemModel) {
        fragment.scrollPosition = index
        // The category id checked below is read from this snapshot, not from categoryData again.
        fragment.getEffectViewModel().selectedCategory = fragment.getEffectViewModel().categoryData.value

        if (index == 0) {
            // Clear selection if the first item is clicked
            val videoEditViewModel = EffectToolFragment.getVideoEditViewModel(fragment)
            videoEditViewModel.effectItems.setValue(emptyList())
            // -1 marks "no effect selected" in the edit view model.
            videoEditViewModel.selectedEffectIndex.setValue(-1)
            fragment.effectAdapter.updateSelection(emptyList())
            fragment.effectAdapter.select(null)
            return
        }

        // The same id 10000 is passed to loadEffects below, so this branch loads effects for that
        // category rather than for the stored category's id.
        if (fragment.getEffectViewModel().selectedCategory?.id == 10000) {

            // Only index 1 opens the effect panel; for the other indices in this category, only
            // loadEffects runs.
            if (index == 1) {
                // Save a copy of the current selected category
                fragment.getEffectViewModel().lastCategory =
                    fragment.getEffectViewModel().categoryData.value?.copy()
                // Update the label and sub-items
                fragment.getEffectViewModel().label = item.categoryName
                // The item's own subItems replace the effect list shown by the effect view model.
                fragment.getEffectViewModel().effectItems.setValue(item.subItems)

                // Pause video playback
                val activity = fragment.requireActivity() as CtvtEditVideo
                activity.viewModel.pausePlayback()

                // Calculate target height for the frame layout
                val displayHeight: Int = activity.getApplicationContext().getResources()
                    .getDisplayMetrics().heightPixels
                // A screen 2400 pixels high gives 960, which is 40 percent of the height rounded
                // to the nearest pixel.
                val targetHeight = (displayHeight * 0.4f).roundToInt()

                androidx.appcompat.app.x.q(activity.binding.frameBottomOne, targetHeight)
                androidx.activity.q_2.n(activity.binding.btnPausePlayCenter)

                // Show the effect panel in the bottom frame
                val effectFragment = EffectFragment()
                val fragmentManager = activity.getSupportFragmentManager()
                val transaction = fragmentManager.beginTransaction()
                // replace removes any fragment already in the bottom frame's container, so
                // repeated taps do not stack panels.
                transaction.replace(activity.binding.frameBottomOne.id, effectFragment)
                transaction.commit()

                androidx.appcompat.app.x.c(activity.binding.frameBottomOne, 0.0f, 0L, 7)
            }

            // Load effects for the selected category
            EffectToolFragment.getVideoEditViewModel(fragment).loadEffects(
                fragment.requireContext(),
                10000,
                item.categoryName,
                item.index,
                item.subItems
            )
        } else {
            // NOT_DOWNLOAD and ERROR both start a download. DOWNLOADED applies the effect. The
            // empty else branch ignores every other state.
            when (item.stateDownload) {
                DownloadState.NOT_DOWNLOAD, DownloadState.ERROR ->
                    // Download the effect if not downloaded or if there was an error
                    fragment.getEffectViewModel().downloadEffect(
                        fragment.requireContext(),
                        item,
                        item.index
                    )

                DownloadState.DOWNLOADED -> {
                    // Load effects for the selected category
                    val selectedCategoryId = fragment.getEffectViewModel().categoryData.value?.id ?: 0
                    val categoryName = fragment.getEffectViewModel().categoryData.value?.name ?: ""
                    EffectToolFragment.getVideoEditViewModel(fragment).loadEffects(
                        fragment.requireContext(),
                        selectedCategoryId,
                        categoryName,
                        item.index,
                        item.subItems
                    )

                    // Update adapter selection
                    fragment.effectAdapter.select(item)
                    Log.d("cnveffect", "selectedEffects " + item.categoryId)
                    fragment.getEffectViewModel().effectItems.setValue(com.google.gson.internal.b_2.l(item))

                    // Play video with the selected effect
                    EffectToolFragment.getVideoEditViewModel(fragment).playVideo(
                        fragment.requireContext()
                    )
                }

                else -> {}
            }
        }
    }
}
