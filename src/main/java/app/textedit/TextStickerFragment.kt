/*
 * Shows the text-template picker for the sticker currently selected in the shared video-edit
 * model: one tab per template category above a list of templates. setupTemplateList fills the
 * fragment's StickerTextViewModel with four category headers and the sticker's text info, then
 * selects the first category. The observers in observeData redraw the tabs, their selected state
 * and the template list from that model's LiveData. applyTemplate, reached through the clear
 * button or from outside via the companion extension, writes a template's styling onto the sticker
 * text data and rebuilds the sticker preview on a background dispatcher.
 */
package app.textedit

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.adapter.TemplateListAdapter
import app.base.BaseBindingFragment
import org.greenrobot.eventbus.EventBus
import app.editor.LoadStickerPreviewCoroutine
import app.editor.StickerTextViewModel
import app.event.StickerUpdateEvent
import com.calmedor.core.model.TemplateType
import app.network.check.setThrottledClickListener
import com.calmedor.core.model.HeaderTemplateModel
import com.calmedor.core.model.ItemTextTemplateInfor
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmTextStickerTsBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextStickerFragment :
    BaseBindingFragment<FrgmTextStickerTsBinding>(FrgmTextStickerTsBinding::inflate) {
    /**
     * Scoped to this fragment, so template state is lost when the fragment goes away, while
     * videoEditModel is shared with the activity.
     */
    val stickerModel: StickerTextViewModel by viewModels()
    private val videoEditModel: VMVideoEdit by activityViewModels()

    private lateinit var templateAdapter: TemplateListAdapter

    override fun setupTemplateList() {
        templateAdapter = TemplateListAdapter { TemplateSelectedHandler(this).invoke(it) }
        binding.rvTemplate.apply {
            adapter = templateAdapter
        }

        val context = requireContext()
        // May be null; stickerData is then null, so applyTemplate changes no text data and the
        // saved-path lookup in the templates observer yields -1.
        val sticker = videoEditModel.getSelectedSticker()
        val stickerInfo = sticker?.textInfo

        val headers = arrayListOf(
            HeaderTemplateModel(
                context.getString(R.string.bubble), TemplateType.BUBBLE
            ),
            HeaderTemplateModel(
                context.getString(R.string.social), TemplateType.SOCIAL
            ),
            HeaderTemplateModel(
                context.getString(R.string.note), TemplateType.NOTE
            ),
            HeaderTemplateModel(
                context.getString(R.string.paper), TemplateType.PAPER
            )
        )

        stickerModel.headerTemplates.value = headers
        // Assigned before selectTemplate so the templates observer can read the sticker's saved
        // template path when the first list arrives.
        stickerModel.stickerData = stickerInfo
        stickerModel.selectTemplate(context, headers.first())
    }

    override fun observeData() {
        stickerModel.headerTemplates.observe(viewLifecycleOwner) { headers ->
            val data = headers.orEmpty()

            // Headers can be emitted more than once; clearing first keeps the tab row from gaining
            // duplicate tabs.
            binding.layoutMenuTemplate.removeAllViews()
            data.forEach { headerBundle ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_tab_layout, null) as TextView
                view.text = headerBundle.nameTemplate
                // The tag is what the selectedHeader observer compares against to highlight this
                // tab.
                view.tag = headerBundle.templateType
                view.setOnClickListener {
                    val oldSelected = getStickerModel().selectedHeader.value
                    oldSelected?.let {
                        // Re-clicking the active category does nothing, and no tab reacts while
                        // selectedHeader is still null.
                        if (it.templateType != view.tag) {
                            getStickerModel().selectTemplate(
                                requireContext(), headerBundle
                            )
                        }
                    }
                }

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.marginEnd = resources.getDimensionPixelSize(R.dimen.dimen8)
                binding.layoutMenuTemplate.addView(view, params)
            }
        }

        stickerModel.selectedHeader.observe(viewLifecycleOwner) {
            // Tabs carry their template type as tag; mark the matching one as selected
            repeat(binding.layoutMenuTemplate.childCount) { index ->
                val v = binding.layoutMenuTemplate.getChildAt(index)
                // Exactly the tab whose tag equals the new header's type is selected, for example
                // PAPER selected leaves the BUBBLE, SOCIAL and NOTE tabs unselected.
                v.isSelected = v.tag == it.templateType
            }
        }

        stickerModel.templates.observe(viewLifecycleOwner) { templates ->
            templateAdapter.setItems(templates ?: arrayListOf<ItemTextTemplateInfor>())

            val animation = AnimationUtils.loadLayoutAnimation(
                requireContext(), R.anim.layout_anim_template
            )
            binding.rvTemplate.layoutAnimation = animation
            binding.rvTemplate.scheduleLayoutAnimation()
            // Each new category list starts scrolled to the top.
            binding.rvTemplate.scrollToPosition(START_INDEX)

            val path = stickerModel.stickerData?.textTemplateInfo?.path
            val hasPath = path.isNullOrBlank().not()

            val selectedIndex = if (hasPath) {
                val list = stickerModel.templates.value
                // Marks the template the sticker already uses: if the saved path matches the item
                // at index 2, 2 is selected; with no match, indexOfFirst gives -1, so nothing is
                // highlighted.
                list?.indexOfFirst { item -> item.path == path } ?: -1
            } else {
                -1
            }
            templateAdapter.selectedPosition = selectedIndex
            templateAdapter.notifyDataSetChanged()
        }
    }

    override fun bindListeners() {
        binding.btnClear.setThrottledClickListener {
            // Passing null removes the template from the sticker text and still rebuilds the
            // preview.
            applyTemplate(null)
            templateAdapter.selectedPosition = -1
            templateAdapter.notifyDataSetChanged()
            // Announces the sticker change on the global event bus, with true as the event's flag.
            EventBus.getDefault().post(StickerUpdateEvent(true))
        }
    }

    companion object {
        const val START_INDEX = 0

        fun TextStickerFragment.getStickerModel(): StickerTextViewModel {
            return stickerModel
        }

        @JvmStatic
        fun TextStickerFragment.applyTemplate(template: ItemTextTemplateInfor?) {

            if (template == null) {
                getStickerModel().stickerData?.let {
                    it.textTemplateInfo = null
                    it.resetText()
                }
            } else {

                getStickerModel().stickerData?.let {
                    it.textTemplateInfo = template
                    // resetText runs before the style fields are copied, so the template's color,
                    // font, size and stroke are set last.
                    it.resetText()
                    it.textColor = template.color
                    it.font = template.font
                    // The template stores the size as a non-Float number, while the text data
                    // needs a Float.
                    it.textSize = template.textSize.toFloat()
                    it.strokeWidth = template.strokeWidth
                    it.borderColor = template.strokeColor
                }
            }

            val context = requireContext()
            val sticker = videoEditModel.getSelectedSticker()

            if (sticker != null) {
                // Rebuild the sticker preview off the main thread
                val loadPreview = LoadStickerPreviewCoroutine(
                    sticker, context, videoEditModel, null
                )
                // Launched in the activity-scoped model's scope, so the preview work is not
                // cancelled when this fragment's view is destroyed.
                videoEditModel.viewModelScope.launch(Dispatchers.IO) {
                    loadPreview.invokeSuspend(Unit)
                }
            }
        }

    }
}
