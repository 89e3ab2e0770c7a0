/*
 * Shows the stickers added to a video edit and lets the user add, select, remove and delete them,
 * with all sticker state held in the activity-scoped VMVideoEdit. setupRecycler builds the
 * adapter, whose pick callback asks the view model to add and select a sticker unless the maximum
 * is reached. observeViewModel collects the selected sticker id to mark the adapter item and
 * toggle the edit and delete buttons, and refreshes the list whenever preview or removal events
 * arrive. stickerAdapter is lateinit and only assigned in setupRecycler, so that must run before
 * the collector or any list refresh touches it.
 */
package app.videoedit.ui

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.x
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectedStickerAdapter
import app.base.BaseBindingFragment
import app.core.extension.showToastText
import app.network.check.setThrottledClickListener
import com.calmedor.videomaker.R
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.EditVideoActivity
import com.calmedor.videomaker.databinding.FrgmStickerToolBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.launch

class StickerFragment : BaseBindingFragment<FrgmStickerToolBinding>(FrgmStickerToolBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the text tool in the bottom frame of the hosting editor activity. */
        @JvmStatic
        fun showBottomPanel(fragment: StickerFragment) {
            // The flag picks which host activity type to cast to, so the activity must really be
            // EditVideoActivity when it is true and CtvtEditVideo otherwise, or the cast throws.
            // Both branches run the same steps on their own binding.
            if (fragment.viewModel.isFromEditVideo) {
                val activity = fragment.activity as EditVideoActivity
                val height = activity.binding.guidelineTopSeekbar.height
                x.q(activity.binding.frameBottomOne, height)
                // Replace rather than add, so repeated taps leave one PickStickerFragment in
                // frameBottomOne instead of stacking copies.
                activity.supportFragmentManager.beginTransaction()
                    .replace(activity.binding.frameBottomOne.id, PickStickerFragment(false))
                    .commit()
                x.c(activity.binding.frameBottomOne, 0.0f, 300L, 5)
            } else {
                val video = fragment.activity as CtvtEditVideo
                val height = video.binding.guidelineTopSeekbar.height
                x.q(video.binding.frameBottomOne, height)
                video.supportFragmentManager.beginTransaction()
                    .replace(video.binding.frameBottomOne.id, PickStickerFragment(false))
                    .commit()
                x.c(video.binding.frameBottomOne, 0.0f, 300L, 5)
            }
        }
    }

    val viewModel: VMVideoEdit by activityViewModels()
    lateinit var stickerAdapter: SelectedStickerAdapter

    /*****************Bind Click Listeners******/
    override fun bindClickListeners() {
        binding.btnAddText.setThrottledClickListener { showBottomPanel(this) }
        binding.btnAddTextBig.setThrottledClickListener { showBottomPanel(this) }
        binding.btnEdit.setThrottledClickListener {
            viewModel.requestRemoveSticker()
        }
        binding.btnDelete.setThrottledClickListener {
            // Deletion is only signalled through the view model; the list refresh comes later from
            // the removedSticker observer.
            viewModel.deleteStickerEvent.value = true
        }
    }

    /******************Setup Recycler*************/
    override fun setupRecycler() {
        stickerAdapter = SelectedStickerAdapter(requireContext()) {
            // Past the limit nothing is added and only a toast is shown. Otherwise the empty-state
            // layout is swapped for the list before the add and then the select request.
            if (!viewModel.reachedMaxSticker()) {
                if (binding.layoutAction.visibility != View.VISIBLE) {
                    binding.layoutAction.visibility = View.VISIBLE
                    binding.btnAddTextBig.visibility = View.GONE
                    binding.stickerRV.visibility = View.VISIBLE
                }
                viewModel.requestAddSticker(it)
                viewModel.requestSelectSticker(it)
            } else {
                requireContext().showToastText(getString(R.string.max_stickers_reached), 0)
            }
        }

        binding.stickerRV.adapter = stickerAdapter

        binding.stickerRV.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Views being removed or animated out have no adapter position, so no offsets are
                // set for them.
                if (position == RecyclerView.NO_POSITION) return

                val itemSpacing = resources.getDimensionPixelSize(R.dimen.size_sticker_divider)
                // Each item gets half the spacing on both sides, so neighbours end up one full
                // spacing apart. With 8px, each side gets 4px, giving 8px between items and 4px at
                // the ends.
                outRect.left = itemSpacing / 2
                outRect.right = itemSpacing / 2
            }
        })

        updateStickerList()
    }

    /********************** Observe viewModel(state flow) LiveData, StateFlow **********************/
    override fun observeViewModel() {
        val stickerId = viewModel.selectedStickerId
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The id is matched against the current stickerItems. When it matches none, for
                // example after a delete, selectedItem is null and the edit and delete buttons are
                // hidden.
                stickerId.collect { stickerIndex ->
                    val selectedItem = viewModel.stickerItems.find { it.id == stickerIndex }
                    stickerAdapter.select(selectedItem)
                    binding.btnEdit.isVisible = selectedItem != null
                    binding.btnDelete.isVisible = selectedItem != null
                }
            }
        }

        viewModel.stickerPreviewLive.observe(this) {
            // These observers are tied to the fragment, not its view, so they can fire while no
            // view exists. The check skips the refresh then, because updateStickerList touches
            // view bindings.
            if (view != null) {
                updateStickerList()
            }
        }
        viewModel.removedSticker.observe(this) {
            if (view != null) {
                updateStickerList()
            }
        }
    }

    /******************Update Sticker List******/
    private fun updateStickerList() {
        val items = viewModel.stickerItems
        stickerAdapter.setItems(items)
        // An empty list shows only the large add button. Any stickers show the action row and the
        // list instead.
        binding.layoutAction.isVisible = items.isNotEmpty()
        binding.btnAddTextBig.isVisible = items.isEmpty()
        binding.stickerRV.isVisible = items.isNotEmpty()
    }
}
