/*
 * Hosts the text-sticker editing panel for the sticker currently selected in the activity-wide
 * VMVideoEdit. It does this through a non-swipeable pager of four tabs plus a keyboard button that
 * opens a text-entry dialog. A local IndexViewModel holds the selected tab, and its observer
 * drives the pager page, the tab tints and the indicator position. setupViews snapshots the
 * selected sticker's text data so that CancelEditAction can put it back, or the sticker is removed
 * when restoring is off.
 */
package app.textedit

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.activity.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.TabFragmentAdapter
import app.base.BaseBindingFragment
import app.dialog.EnterTextDialog
import app.editor.IndexViewModel
import app.listeners.ClickListener
import app.listeners2.ClickHandler
import app.listeners2.ClickHandlerB
import app.network.check.setThrottledClickListener
import com.calmedor.core.model.TextStickerModelData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.EditTextPanelFrgmBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * restoreOnCancel picks what CancelEditAction does, and showDurationBar gates the extra step
 * applied to the duration seek bar at the end of setupViews.
 */
class EditTextFragment(
    private val restoreOnCancel: Boolean = false,
    private var showDurationBar: Boolean = false
) : BaseBindingFragment<EditTextPanelFrgmBinding>(EditTextPanelFrgmBinding::inflate) {
    /**
     * Deep copy of the selected sticker's text data taken in setupViews; CancelEditAction reads
     * it, so it must be set before that action runs.
     */
    lateinit var oldTextStickerData: TextStickerModelData

    companion object {
        /**
         * Index 0 means the keyboard dialog rather than a pager page; tab index n > 0 maps to
         * pager page n - 1.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shared with the hosting activity, so sticker selection and edits are seen by the other
     * editing screens.
     */
    val videoEditViewModel: VMVideoEdit by activityViewModels()
    private val tabViewModel: IndexViewModel by viewModels()
    /**
     * Sticker time range as last set by the seek bar, starting from the selected sticker's own
     * start and end times.
     */
    var trimStart: Int = 0
    var trimEnd: Int = 0
    override fun setupViews() {

        binding.viewModel = tabViewModel
        binding.lifecycleOwner = viewLifecycleOwner


        // Requires a selected sticker with text info; if either is null, the !! throws when the
        // view is set up.
        oldTextStickerData = videoEditViewModel.getSelectedSticker()?.textInfo?.cloneTextStickerData()!!
        // Page order matters: tab index 1..4 lands on page 0..3 via the observer, so font, color,
        // template, adjust.
        val adapter = TabFragmentAdapter(requireActivity()).apply {

            addFragment(TextFontFragment(), getString(R.string.font))
            addFragment(TextEditTabsFragment(), getString(R.string.color))
            addFragment(TextStickerFragment(), getString(R.string.template))
            addFragment(TextAdjustFragment(), getString(R.string.adjust))


        }

        // Pages change only through the tab buttons, which keeps the pager in step with
        // tabViewModel.index.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter
        // Keeps all four pages alive instead of recreating them on tab switches.
        binding.pager.offscreenPageLimit = 4
        // Opens on tab 1, the font page (pager item 0), rather than the dialog.
        tabViewModel.index.value = DEFAULT_INDEX + 1
        if (videoEditViewModel.selectedStickerId.value >= 0) {
            val modelData = videoEditViewModel.selectedStickerId.value.let { id ->
                videoEditViewModel.buildStickerCopies(requireContext(), false)
                    .firstOrNull { it.id == id }

            } ?: return
            val start = modelData.startTime
            val end = modelData.endTime
        }
        // Upper bound for the seek bar; trimStart and trimEnd stay 0 when no sticker is selected.
        val total = videoEditViewModel.getTotalDuration()
        videoEditViewModel.getSelectedSticker()?.let {
            trimStart = it.startTime
            trimEnd = it.endTime
        }
        // Each drag pauses playback first, then stores the new range; the values are only kept in
        // trimStart and trimEnd here.
        binding.durationSeekBar.setupSeekBar(trimStart.toLong(), trimEnd.toLong(), total.toLong()) { start, end ->
            videoEditViewModel.pausePlayback()
            trimStart = start.toInt()
            trimEnd = end.toInt()
        }
        binding.btnTextKeyboard.setThrottledClickListener {

            showTextInputDialog()
        }
        if (showDurationBar) {
            q_2.n(binding.durationSeekBar)
        }
    }

    override fun setupClickListeners() {
        binding.btnTextKeyboard.setOnClickListener(ClickHandlerB(this,4))
        binding.backIcon.setOnClickListener(ClickHandler(this,4))
        binding.nextIcon.setOnClickListener(ClickListener(this,4))
    }


    override fun observeViewModels() {


        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            videoEditViewModel.stickerToEdit.collect {

                // A non-null sticker simulates a tap on the keyboard button, running whatever
                // click listener it holds at that moment.
                if (it!=null){
                    binding.btnTextKeyboard.performClick()
                }

            }
        }

        // For example, position 2 shows pager page 1 (color), tints no button and moves the
        // indicator under thirdTab.
        tabViewModel.index.observe(viewLifecycleOwner) { position ->
            if (position == DEFAULT_INDEX) {
                showTextInputDialog()
            } else
                binding.pager.setCurrentItem(position?.minus(1) ?: DEFAULT_INDEX)
            // A null index is treated as 0.
            val currentPos = position ?: DEFAULT_INDEX
            // Reset all tabs to gray in one pass
            listOf(
                binding.btnTextKeyboard,
                binding.btnTemplate,
                binding.btnAdjust,
                binding.btnTextFont
            ).forEach { tv ->
                tintCompoundDrawables(tv, R.color.gray_99)

            }
            // Highlight the selected tab
            when (currentPos) {
                1 -> tintCompoundDrawables(binding.btnTextFont, R.color.primaryColor)
                3 -> tintCompoundDrawables(binding.btnTemplate, R.color.primaryColor)
                4 -> tintCompoundDrawables(binding.btnAdjust, R.color.primaryColor)
            }


            // The keyboard index leaves the indicator where it was.
            if (currentPos <= 0)
                return@observe

            // List order mirrors tab indices 0..4, so currentPos indexes it directly.
            val tabList = listOf(
                binding.btnTextKeyboard,
                binding.btnTextFont,
                binding.thirdTab,
                binding.btnTemplate,
                binding.btnAdjust
            )

            val view = tabList[currentPos]
            // Clones the root's current constraints, re-anchors the indicator's start and end to
            // the chosen tab's edges, and applies them back so it spans that tab.
            ConstraintSet().apply {
                clone(binding.root as ConstraintLayout)
                clear(R.id.tabIndicator, ConstraintSet.START)
                clear(R.id.tabIndicator, ConstraintSet.END)
                connect(R.id.tabIndicator, ConstraintSet.START, view.id, ConstraintSet.START)
                binding.tabIndicator.visibility = View.VISIBLE
                connect(R.id.tabIndicator, ConstraintSet.END, view.id, ConstraintSet.END)
                applyTo(binding.root as ConstraintLayout)
            }


        }
    }

    /**
     * Colors every non-null compound drawable with SRC_IN, which keeps each icon's shape but
     * replaces its color; empty slots are skipped.
     */
    private fun tintCompoundDrawables(textView: TextView, colorRes: Int) {
        textView.compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(textView.context, colorRes),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    /** ------- Dialog helpers ------- */

    fun showTextInputDialog() {
        // Prefills with the selected sticker's text, or an empty field when there is none.
        EnterTextDialog(
            requireContext(),
            inputText = videoEditViewModel.getSelectedSticker()?.textInfo?.text ?: "",
            onConfirm = { inputText, inputTextfull ->
                videoEditViewModel.getSelectedSticker()?.textInfo?.text = inputText
                videoEditViewModel.getSelectedSticker()?.textInfo?.lines = arrayListOf<String>().apply { addAll(inputText.split("\n")) }
                videoEditViewModel.generateStickerPreview(requireContext())
                videoEditViewModel.clearSelectedSticker()
            },
            callbackCancel = {
                videoEditViewModel.clearSelectedSticker()
            }
        ).show()
    }

    /**
     * Function object invoked to back out of editing, either by restoring the snapshot or by
     * discarding the sticker.
     */
    inner class CancelEditAction : () -> Unit {
        override fun invoke() {
            // Copies each saved field back onto the live text info instead of swapping the object,
            // so anything holding that object sees the restored values.
            if (restoreOnCancel) {
                videoEditViewModel.getSelectedSticker()?.textInfo?.apply {

                    text = oldTextStickerData.text
                    textSize = oldTextStickerData.textSize
                    textColor = oldTextStickerData.textColor
                    font = oldTextStickerData.font
                    borderColor = oldTextStickerData.borderColor
                    labelColor = oldTextStickerData.labelColor
                    strokeWidth = oldTextStickerData.strokeWidth
                    textOpacity = oldTextStickerData.textOpacity
                    borderOpacity = oldTextStickerData.borderOpacity
                    extractSize = oldTextStickerData.extractSize
                    labelOpacity = oldTextStickerData.labelOpacity
                    shadowDx = oldTextStickerData.shadowDx
                    shadowDy = oldTextStickerData.shadowDy
                    shadowColor = oldTextStickerData.shadowColor
                    shadowWidth = oldTextStickerData.shadowWidth
                    textStyle = oldTextStickerData.textStyle
                    isStrike = oldTextStickerData.isStrike
                    isUnderline = oldTextStickerData.isUnderline
                    isBold = oldTextStickerData.isBold
                    isItalic = oldTextStickerData.isItalic
                    spacing = oldTextStickerData.spacing
                    lineHeight = oldTextStickerData.lineHeight
                    ordinal = oldTextStickerData.ordinal
                    // Assigns the snapshot's list itself, so the restored sticker and
                    // oldTextStickerData share it afterward.
                    lines = oldTextStickerData.lines
                    textTemplateInfo = oldTextStickerData.textTemplateInfo
                }
                // Regenerated so the restored values show in the preview.
                videoEditViewModel.generateStickerPreview(requireContext())
            } else
                videoEditViewModel.removeSelectedSticker()

        }
    }
}
