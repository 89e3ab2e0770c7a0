/*
 * Shows the slideshow's slides in a list and offers add, edit, replace and delete actions, all
 * working on the view model it shares with its host activity. Picker and editor activities are
 * started through result launchers registered in setupViews, and their results go to callbacks
 * that receive this fragment. The selected index flows from the view model into the adapter
 * highlight and the visibility of the per-slide buttons. updateUi rebuilds the list from the
 * slideshow whenever isUpdating emits or the views are refreshed.
 */
package app.videoedit.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.EditImageAdapter
import app.base.BaseBindingFragment
import app.core.extension.showToast
import app.dialog.MessageDialog
import app.network.check.setThrottledClickListener
import com.google.android.material.snackbar.Snackbar
import com.calmedor.core.model.StickerCustomModel
import com.calmedor.videomaker.R
import com.calmedor.videomaker.activity.EditImage
import com.calmedor.videomaker.activity.PickPhotoActivity
import com.calmedor.videomaker.databinding.FragmentEditToolBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.launch

class EditToolFragment :
    BaseBindingFragment<FragmentEditToolBinding>(
        FragmentEditToolBinding::inflate
    ) {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same slideshow and
     * selection.
     */
    val viewModel: VMVideoEdit by activityViewModels()
    /**
     * These stay null until setupViews registers them, and the clicks use safe calls, so a tap
     * before then launches nothing.
     */
    var editImageLauncher: ActivityResultLauncher<Intent>? = null
    var addImageLauncher: ActivityResultLauncher<Intent>? = null
    var changeImageLauncher: ActivityResultLauncher<Intent>? = null
    private val imageAdapter by lazy {
        // A tap only stores the index in the view model, and the highlight comes back through the
        // currentSlideIndex collector in observeData.
        EditImageAdapter { position ->

                viewModel.setCurrentSlideIndex(position)
        }
    }

    /**
     * Despite its name, this only pauses playback and saves nothing.
     */
    private fun persistChanges() {
        viewModel.pausePlayback()
    }

    override fun setupButtons() {
        binding.btnAddImage.setThrottledClickListener {
            // At most 60 slides can be added
            if (viewModel.slideShow.slides.size >= 60) {
                requireContext().showToast(R.string.msg_cannot_select_more, 0)
                return@setThrottledClickListener
            }
            persistChanges()
            val intent = Intent(requireContext(), PickPhotoActivity::class.java)
            // The extras are nested in a Bundle under key_bundle, so the picker has to read them
            // from that bundle rather than from the intent itself.
            val bundle = Bundle()
            bundle.putInt("TYPE_CLICK_NEXT", 2)
            bundle.putInt("NUMBER_IMAGE_BEFORE_ADD", viewModel.slideShow.slides.size)
            intent.putExtra("key_bundle", bundle)
            addImageLauncher?.launch(intent)
        }

        binding.btnEditImage.setThrottledClickListener {
            val intent = Intent(requireContext(), EditImage::class.java)
            // The button is visible only while the index is non-negative, so this lookup normally
            // gets a real slide position.
            intent.putExtra(
                "extra_image_path",
                viewModel.slideShow.getImagePath(viewModel.getCurrentSlideIndex())
            )
            intent.putExtra(
                "CUSTOM_STICKER",
                StickerCustomModel(viewModel.stickerList.value)
            )
            // Unlike the other actions, playback is paused after the editor is launched rather
            // than before.
            editImageLauncher?.launch(intent)
            persistChanges()
        }

        binding.btnChangeImage.setThrottledClickListener {

            persistChanges()
            val intent = Intent(requireContext(), PickPhotoActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("TYPE_CLICK_CHANGE", true)
            intent.putExtra("key_bundle", bundle)
            // Replacing uses the same ImageChangeCallback type as editing.
            changeImageLauncher?.launch(intent)

        }
        binding.btnDelete.setThrottledClickListener {
            persistChanges()
            // The count comes from the adapter's list, not from the slideshow. With 2 items
            // deletion is refused so at least 2 remain, and with 3 the dialog opens.
            if (imageAdapter.itemList.size <= 2) {
                Snackbar.make(
                    binding.root,
                    requireContext().getString(R.string.msg_cannot_delete_with_2_images), Snackbar.LENGTH_SHORT
                ).show()
            } else {
                val dialog = MessageDialog(
                    requireActivity(), R.drawable.ic_delete_circle,
                    requireActivity().getString(R.string.lbl_delete),
                    requireActivity().getString(R.string.msg_sure_you_want_to_delete),
                    requireActivity().getString(R.string.lbl_delete),
                    requireActivity().getString(R.string.lbl_dialog_cancel),
                    true,
                    object : MessageDialog.ButtonListener {
                        override fun onNegative() {
                        }

                        override fun onPositive() {
                            run {
                                val currentSlideIndex = viewModel.getCurrentSlideIndex()
                                // The value -1 means nothing is selected, and then nothing is
                                // removed.
                                if (currentSlideIndex != -1) {
                                    viewModel.slideShow.removeSlide(currentSlideIndex)
                                    viewModel.updateSlideShow {  }
                                }
                            }
                        }
                    })
                // The dialog can be dismissed without deleting, just as with the negative button,
                // which does nothing.
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }

    override fun setupViews() {
        val list = binding.rvImages
        list.adapter = imageAdapter
        list.addItemDecoration(StickerItemSpacingDecoration(list))
        updateUi()

        // The Activity Result API requires registration before the fragment is started, so these
        // launchers only work if setupViews runs that early.
        editImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImageChangeCallback(this))
        addImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImageAddCallback(this))
        changeImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImageChangeCallback(this))
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope, so it stops when the view is destroyed; a
            // negative index hides the per-slide buttons.
            viewModel.currentSlideIndex.collect { index ->
                imageAdapter.setSelectedPosition(index)
                val visibility = if (index >= 0) View.VISIBLE else View.GONE
                binding.btnChangeImage.visibility = visibility
                binding.btnEditImage.visibility = visibility
                binding.btnDelete.visibility = visibility
            }
        }
        // Every emission rebuilds the list, whatever value it carries.
        viewModel.isUpdating.observe(this) {
            updateUi()
        }
    }

    /**
     * Buttons here need both a selection and slides. For example, index 0 with an empty list hides
     * them, while the collector in observeData checks only the index.
     */
    fun updateUi() {
        val currentSlideIndex = viewModel.getCurrentSlideIndex()
        val slideShow = viewModel.slideShow
        val slides = slideShow.slides
        imageAdapter.setItems(slides)
        imageAdapter.setSelectedPosition(currentSlideIndex)

        val hasSlides = slides.isNotEmpty()
        val hasValidIndex = currentSlideIndex >= 0

        binding.rvImages.visibility = if (hasSlides) View.VISIBLE else View.GONE
        val visibility = if (hasValidIndex && hasSlides) View.VISIBLE else View.GONE
        binding.btnChangeImage.visibility = visibility
        binding.btnEditImage.visibility = visibility
        binding.btnDelete.visibility = visibility
    }

    /**
     * A refresh just repeats the full rebuild in updateUi.
     */
    override fun refreshViews() {
        updateUi()
    }
        companion object {
            const val DEFAULT_INDEX = 0
        }

}
