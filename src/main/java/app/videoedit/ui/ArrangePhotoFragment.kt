/*
 * Shows the slideshow's photos as draggable thumbnails, opens a sort sheet sized to the editor,
 * and launches a photo picker to add more. It shares the activity-scoped VMVideoEdit, whose
 * slideShow.items list is the source of truth. Each drag step moves an entry in that list, in the
 * adapter's list and in selectedPositions together, and a drop rebuilds the indices and redraws.
 * When isUpdating turns true the adapter reloads from the view model. setupAdapter must run before
 * observeSelection fires, because imageSelectedAdapter is lateinit.
 */
package app.videoedit.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.SlideThumbnailAdapter
import app.base.BaseBindingFragment
import app.listeners.LiveDataObserver
import app.network.check.setThrottledClickListener
import app.sort.SortBottomSheetFragment
import app.ui.touch.ReorderCallback
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.PickPhotoActivity
import com.calmedor.videomaker.databinding.FrmgApArrangePhotoBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit

class ArrangePhotoFragment : BaseBindingFragment<FrmgApArrangePhotoBinding>(
    FrmgApArrangePhotoBinding::inflate
) {


    companion object {

        const val DEFAULT_INDEX = 0
    }

    private val viewModel by activityViewModels<VMVideoEdit>()

    val videoViewModel: VMVideoEdit
        get() = viewModel

    lateinit var imageSelectedAdapter: SlideThumbnailAdapter
    /**
     * Holds indices 0 to size-1, rebuilt by refreshSelectedPositions. moveItem permutes it
     * together with the items, so it must stay the same length as slideShow.items.
     */
    @JvmField val selectedPositions = ArrayList<Int>()
    private var photoPicker: ActivityResultLauncher<Intent>? = null

    override fun bindClickListeners() {
        binding.linearArrange.setThrottledClickListener {
            // Throws ClassCastException if the fragment is hosted by any other activity.
            val activity = activity as CtvtEditVideo
            val editorView = activity.binding
            val editorPanel = editorView.root
            val totalHeight = editorPanel.measuredHeight
            // Looks up the platform status bar dimension by name. If it is not found, resId is 0
            // and the bar counts as 0 px. For example, a 2000 px panel with an 80 px bar gives the
            // sheet 1920 px.
            val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resId > 0) {
                activity.resources.getDimensionPixelSize(resId)
            } else {
                0
            }
            // Sheet height is the editor height without the status bar
            val targetHeight = totalHeight - statusBarHeight
            val bottomSheet = SortBottomSheetFragment()
            bottomSheet.arguments = bundleOf("height" to targetHeight)
            bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
        }

        binding.btnMore.setThrottledClickListener {
            val lengthBeforeAdd = DEFAULT_INDEX
            videoViewModel.pausePlayback()

            val intent = Intent(requireContext(), PickPhotoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("TYPE_CLICK_NEXT", 2)
            // Passes the current slide count so the picker knows how many photos exist before
            // adding.
            bundle.putInt("NUMBER_IMAGE_BEFORE_ADD", videoViewModel.slideShow.items.size)
            intent.putExtra("key_bundle", bundle)
            // photoPicker is null until setupAdapter registers it, and then the launch is skipped.
            // Its result callback does nothing here.
            photoPicker?.launch(intent)
        }
    }

    private fun moveItem(from: Int, to: Int) {
        val slideItems = videoViewModel.slideShow.items
        // Only indices at or past the end are rejected.
        if (from >= slideItems.size || to >= slideItems.size) {
            return
        }

        // With [A,B,C] and a move from 0 to 2, removing A leaves [B,C] and inserting at 2 gives
        // [B,C,A].
        val item = slideItems.removeAt(from)
        slideItems.add(to, item)
        // Told as a move, so the held row stays in the drag; the drop redraws the list.
        imageSelectedAdapter.itemList.add(to, imageSelectedAdapter.itemList.removeAt(from))
        imageSelectedAdapter.notifyItemMoved(from, to)

        // Applies the same move to the index list so it stays aligned with the items.
        val from = selectedPositions.removeAt(from)
        selectedPositions.add(to, from)
    }

    private fun resetSelection() {
        refreshSelectedPositions()
        // Posting defers the full redraw until the RecyclerView finishes its current pass, instead
        // of redrawing in the middle of the drop.
        binding.rvImageSelected.post { imageSelectedAdapter.notifyDataSetChanged() }
    }

    override fun setupAdapter() {

        val callback = ReorderCallback(
            { from, to -> moveItem(from, to) },
            { resetSelection() }
        )

        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvImageSelected)

        imageSelectedAdapter = SlideThumbnailAdapter(requireContext(), touchHelper)
        refreshSelectedPositions()
        binding.rvImageSelected.adapter = imageSelectedAdapter
        imageSelectedAdapter.setItems(videoViewModel.slideShow.items)
        // registerForActivityResult has to be called before the fragment reaches STARTED, so this
        // relies on setupAdapter running during creation.
        photoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun observeSelection() {
        videoViewModel.isUpdating.observe(this, LiveDataObserver({ updating ->
            if (updating == true) {
                // Reloads the adapter first, then rebuilds the indices to match the new item
                // count.
                imageSelectedAdapter.setItems(videoViewModel.slideShow.items)
                refreshSelectedPositions()
            }
        }, 3))
    }

    /**
     * Resets the indices to identity order, so 4 items give [0,1,2,3] and an empty slideshow gives
     * an empty list.
     */
    fun refreshSelectedPositions() {
        selectedPositions.clear()
        repeat(videoViewModel.slideShow.items.size) { index ->
            selectedPositions.add(index)
        }
    }
}
