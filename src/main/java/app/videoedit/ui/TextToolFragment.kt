/*
 * Runs the text tool panel: buttons to add, edit and delete text stickers, plus a list of the
 * stickers already added. Adding pauses playback and opens EnterTextDialog, and trimmed non-blank
 * input goes to preparePreviewSticker. The list is refilled through StickerListUpdater on setup,
 * on each sticker preview result and on each removal. The selectedStickerId flow drives the
 * adapter highlight and whether the edit and delete buttons are shown. stickerAdapter must be set
 * by setupRecyclerView before any selection reaches the collector, or the lateinit access throws.
 */
package app.videoedit.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.SelectedTextAdapter
import app.base.BaseBindingFragment
import app.core.extension.showToastText
import app.dialog.EnterTextDialog
import app.network.check.setThrottledClickListener
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmTextToolBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.launch

class TextToolFragment :  BaseBindingFragment<FrgmTextToolBinding>(FrgmTextToolBinding::inflate)  {
    /**
     * activityViewModels shares this view model with the host activity, so sticker state outlives
     * this fragment.
     */
    val viewModel: VMVideoEdit by activityViewModels()
    lateinit var stickerAdapter: SelectedTextAdapter

    companion object {
        /**
         * Both add buttons call this, and it takes the fragment explicitly because it sits in the
         * companion.
         */
        private fun showAddTextDialog(fragment: TextToolFragment) {
            fragment.viewModel.pausePlayback()
            EnterTextDialog(
                context = fragment.requireContext(),
                inputText = "",
                onConfirm = { input, _ ->
                    val nameSticker = input.trim()
                    if (nameSticker.isBlank()) {
                        // Input is trimmed first, so "   " becomes empty and only shows the toast.
                        // No sticker is prepared in that case.
                        fragment.requireContext().showToastText("Please enter text!", 0)
                        return@EnterTextDialog
                    }
                    fragment.viewModel.preparePreviewSticker(nameSticker)
                },
                callbackCancel = {

                }
            ).show()
        }
    }

    override fun setupClickListeners() {
        binding.btnAddText.setThrottledClickListener{
            showAddTextDialog(this)
        }
        binding.btnAddTextBig.setThrottledClickListener{
            showAddTextDialog(this)
        }
        binding.btnEdit.setThrottledClickListener{
            viewModel.refreshStickerPreview()
        }
        binding.btnDelete.setThrottledClickListener{
            // Delete does not remove anything here; it only sets playStateEvent to true.
            viewModel.playStateEvent.value  = true
        }
    }

    override fun setupRecyclerView() {
        // A tap on a text selects it; adding, editing and deleting go through the buttons.
        stickerAdapter = SelectedTextAdapter(
            requireContext(),
            onTextClick = { item -> viewModel.selectSticker(item.id) }
        )

        binding.stickerRV.adapter = stickerAdapter
        binding.stickerRV.addItemDecoration(StickerSpacingDecoration2(this))
        // The list is filled once at setup. update suspends, so it runs in a coroutine.
        lifecycleScope.launch { StickerListUpdater(this@TextToolFragment).update() }
    }

    override fun observeViewModel() {
        // Observe currently selected sticker
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when it drops
            // below, so there are no UI updates while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each id rebuilds the sticker copies and searches them. A missing match gives
                // null, which clears the selection and hides edit and delete.
                viewModel.selectedStickerId.collect { id ->
                    val item = viewModel.buildStickerCopies(requireContext(), false).find { it.id == id }
                    stickerAdapter.setSelectedItem(item)
                    binding.btnEdit.visibility = if (item != null) View.VISIBLE else View.GONE
                    binding.btnDelete.visibility = if (item != null) View.VISIBLE else View.GONE
                }
            }
        }

        // Observe sticker preview creation/update
        viewModel.stickerPreviewLive.observe(this) { result ->
            lifecycleScope.launch { StickerListUpdater(this@TextToolFragment).update() }
        }

        // Observe removed sticker
        viewModel.removedSticker.observe(this) {
            // A removal triggers a full list refresh, the same as a new preview does.
            lifecycleScope.launch { StickerListUpdater(this@TextToolFragment).update() }
        }
    }
}
