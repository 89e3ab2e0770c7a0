/*
 * Shows a horizontal strip of slide thumbnails and a list of transition assets read from a JSON
 * file, and keeps both pointed at the slide index emitted by the shared activity view model. Each
 * emission updates currentPosition, the thumbnail highlight and the transition selection, so a tap
 * in the transition list always acts on the slide most recently emitted. Tapping a transition sets
 * it on that slide and seeks playback to where that slide's image time ends. "Apply to all" opens
 * a confirmation dialog, and its positive button passes the selected item to the view model and
 * seeks back to 0.
 */
package fragment.transition

import app.adapter.TransitionAdapter
import app.adapter.TransitionAdapter2
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment
import com.calmedor.core.model.ModelTransitionItem
import com.calmedor.core.model.SlideDataItem
import com.calmedor.core.transition.obj.GSTransition
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.PanelTransitionBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import app.dialog.MessageDialog
import app.network.check.setThrottledClickListener
import kotlinx.coroutines.launch
import app.json.readList
import app.sticker2.TransitionUtils
import java.util.Locale

class TransitionFragment : BaseBindingFragment<PanelTransitionBinding>(PanelTransitionBinding::inflate) {

    private val viewModel by activityViewModels<VMVideoEdit>()

    /**
     * lazy stores the list reference from the first access and never reads it again, while
     * findTransitionItem fetches viewModel.slideShow.slides on every call.
     */
    private val slides: ArrayList<SlideDataItem> by lazy {
        viewModel.slideShow.slides
    }

    private val transitions = ArrayList<GSTransition>()          // Array: 当前页面全部转场缓存
    /**
     * Written only by the currentSlideIndex collector in initView; the item listener uses it to
     * pick which slide gets the tapped transition.
     */
    private var currentPosition: Int = START_INDEX

    private lateinit var adapterTransition: TransitionAdapter2
    /**
     * Empty until initView assigns the JSON list, so findTransitionItem returns null for every
     * index before that.
     */
    private var transitionItems = ArrayList<ModelTransitionItem>()
    private lateinit var adapterThumbnail: TransitionAdapter
    /**
     * Kept on the fragment rather than the view, so one span is built and then reused each time
     * initView runs again for a new view.
     */
    private var highlightSpan: TextAppearanceSpan? = null

    /* UI ****************************************************************/

    override fun initView() {

        // ---------------- Transition 转场 ----------------
        adapterTransition = TransitionAdapter2(TransitionItemListener(this))
        binding.rvTransition.adapter = adapterTransition

        // ---------------- Asset 列表 ----------------
        val list = readList(
            requireContext(),
            "transitions/transition_list_new.json",
            ModelTransitionItem::class.java
        ) as ArrayList<ModelTransitionItem>
        // Has to be set before findTransitionItem below, which searches this list by id.
        transitionItems = list
        adapterTransition.setItems(list)

        // 默认选中项
        /* 只是初始化ui选中效果, 不进行业务变更 */
        findTransitionItem(START_INDEX)?.let {
            adapterTransition.updateSelection(it)
        }


        // ---------------- Thumbnail 缩略图 ----------------
        // Thumbnails RecyclerView 缩略图
        adapterThumbnail = TransitionAdapter(ThumbnailListener(this))
        binding.rvThumbnail.apply {
            adapter = adapterThumbnail
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        adapterThumbnail.setItems(slides)


        // 备份每张幻灯片当前的转场
        transitions.clear()
        slides.forEach {
            transitions.add(it.mTransition)
        }

        // ---------------- Text 高亮显示 ----------------
        val string1 = "${slides.size} ${getString(R.string.images_lbl)}"
        // Because string1 begins with the count, the case-insensitive search below matches at
        // index 0. For example, 12 slides and a label "Images" give "12 Images", and the span
        // colours characters 0 to 2.
        val string2 = slides.size.toString()

        binding.tvClips.apply {
            text = SpannableString(string1.takeIf { !TextUtils.isEmpty(string1) }.orEmpty())
                .apply {
                    if (!TextUtils.isEmpty(string2)) {
                        val i = string1.uppercase(Locale.getDefault())
                            .indexOf(string2.uppercase(Locale.getDefault()))
                        if (i != -1) {
                            if (highlightSpan == null) {
                                // A ColorStateList with one empty state set matches every view
                                // state, so the count is always drawn in violet. The null family
                                // and the null link colour leave those properties as they are.
                                highlightSpan = TextAppearanceSpan(
                                    null,
                                    Typeface.NORMAL,
                                    -1,
                                    ColorStateList(
                                        arrayOf(intArrayOf()),
                                        intArrayOf(ContextCompat.getColor(requireContext(), R.color.violet_border))
                                    ),
                                    null
                                )
                            }
                            setSpan(highlightSpan, i, string2.length + i,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }

        // ---------------- Slider 页跟随 ----------------
        // 跟随当前幻灯片索引, 同步缩略图与转场选中项
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs for each emitted index while the view's lifecycleScope is active and keeps the thumbnail
            // highlight and the transition selection on the same slide.
            viewModel.currentSlideIndex.collect { pos ->
                currentPosition = pos
                adapterThumbnail.selectedIndex = pos

                // Posting queues the full rebind on the view's message queue, so it runs after
                // this collector step rather than during it.
                binding.rvThumbnail.post {
                    adapterThumbnail.notifyDataSetChanged()
                }

                val item = findTransitionItem(pos)
                adapterTransition.updateSelection(item)
                // When the slide's transition has no entry in the list, or the lookup returned
                // null, contains is false and the list scrolls to the first row.
                binding.rvTransition.scrollToPosition(
                    if (adapterTransition.itemList.contains(item)) {
                        adapterTransition.itemList.indexOf(item)
                    } else {
                        START_INDEX
                    }
                )
                // currentPosition holds pos at this point, so this scrolls to the slide just
                // emitted.
                binding.rvThumbnail.scrollToPosition(currentPosition)
            }
        }
    }

    override fun setupClickListeners() {
        binding.apply {
            ivApplyTransition.setOnClickListener {
                viewModel.shiftTransitionWithIndexBack()
            }
            ivBack.setOnClickListener {
                viewModel.shiftTransitionWithIndexNext()
            }
            ivApplyAll.setThrottledClickListener {
                val applyToAll =
                    "${getString(R.string.lbl_apply_transition)} '${(adapterTransition.selectedItem as ModelTransitionItem?)?.name.orEmpty()}' ${getString(R.string.lbl_apply_trans_to_all)}"

                MessageDialog(
                    requireActivity(),
                    R.drawable.ic_confirm,
                    requireActivity().getString(R.string.tv_transition_tool),
                    applyToAll,
                    requireActivity().getString(R.string.dialog_ok),
                    requireActivity().getString(R.string.lbl_dialog_cancel),
                    true,
                    ApplyAllListener(this@TransitionFragment),
                ).apply {
                    setCancelable(true)
                }.show()
            }
        }
    }

    /** 查找第 i 张幻灯片所用转场对应的转场项 */
    fun findTransitionItem(i: Int): ModelTransitionItem? {
        // An index outside the list throws, and the catch turns that into null. firstOrNull also
        // yields null when no item's id equals the slide's transitionType.
        val slideItems = viewModel.slideShow.slides
        return try {
            val mTransition = slideItems[i].mTransition
            transitionItems.firstOrNull { it.id == mTransition.transitionType }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** A transition tapped in the list goes to the current slide, and is played once from its start. */
    private inner class TransitionItemListener(private val fragment: TransitionFragment) : (Int, ModelTransitionItem) -> Unit {
        override fun invoke(position: Int, item: ModelTransitionItem) {
            // getOrNull makes a tap do nothing when currentPosition is outside the slide list, for
            // example when the list is empty.
            val slide = slides.getOrNull(fragment.currentPosition) ?: return
            slide.mTransition = TransitionUtils.transitionById(item.id)
            // The seek target is the slide's start time plus its image duration. For example, a
            // slide starting at 4000 with a duration of 3000 seeks to 7000, in the same units as
            // both values.
            val start = viewModel.slideShow.getSlideStartTime(fragment.currentPosition) + slide.mImageDuration
            viewModel.seekVideo(requireContext(), start, true, true)
        }
    }

    /** A tapped thumbnail makes its slide the current one. */
    private inner class ThumbnailListener(private val fragment: TransitionFragment) : (Any?) -> Unit {
        override fun invoke(index: Any?) {
            // The adapter passes the index as Any?, so a value that is not a Number throws
            // ClassCastException here.
            viewModel.applySlide(fragment.requireContext(), (index as Number).toInt())
        }
    }

    /** "Apply to all" gives every slide the selected transition. */
    private inner class ApplyAllListener(private val fragment: TransitionFragment) : MessageDialog.ButtonListener {
        override fun onPositive() {
            // Returns without changing anything when no transition is selected.
            val item = fragment.adapterTransition.selectedItem as ModelTransitionItem? ?: return
            viewModel.applyTransition(item)
            // Seeks to 0 so that playback restarts from the first slide after every slide has
            // changed.
            viewModel.seekVideo(fragment.requireContext(), 0, true, true)
        }

        /**
         * Cancelling leaves every slide's transition as it was.
         */
        override fun onNegative() {
        }
    }

    companion object {
        /**
         * Used as the default slide index, as the row selected on first display, and as the scroll
         * fallback when the current transition is not found in the list.
         */
        private const val START_INDEX = 0
    }

}
