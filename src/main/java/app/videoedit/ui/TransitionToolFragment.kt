/*
 * Shows transition categories in a horizontal list and the transitions of the selected category in
 * a second list. On first setup it groups the entries of a JSON asset into categories stored in a
 * fragment-scoped view model. The category adapter's selection drives refreshTransitionList, which
 * fills the transition adapter from that view model's cache. Tapping a transition either opens a
 * TransitionFragment in the activity's bottom frame or writes transitions into the shared video
 * data and seeks back to the start. The chosen category, position and item are kept on the
 * fragment so restoreSelection and later refreshes can highlight them again.
 */
package app.videoedit.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TransitionAdapter2
import app.adapter.TransitionCategoryAdapter
import app.json.readList
import app.base.BaseBindingFragment
import app.editor.TransitionCategoryViewModel
import app.sticker2.TransitionUtils
import com.calmedor.core.model.ModelTransitionItem
import com.calmedor.core.model.TransitionCategory
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.databinding.FrgmTransToolBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import fragment.transition.TransitionFragment
import kotlin.math.roundToInt

class TransitionToolFragment : BaseBindingFragment<FrgmTransToolBinding>(FrgmTransToolBinding::inflate) {

    /**
     * Activity-scoped, so it holds the same video data the activity edits.
     */
    private val videoEditViewModel: VMVideoEdit by activityViewModels()
    /**
     * Fragment-scoped, so its categories and cache survive when the view is recreated.
     */
    private val transitionViewModel: TransitionCategoryViewModel by viewModels()
    private lateinit var categoryAdapter: TransitionCategoryAdapter
    /**
     * Created on the first refresh that finds items, then reused so its click listener is built
     * only once.
     */
    private var transitionAdapter: TransitionAdapter2? = null
    private var selectedItem: ModelTransitionItem? = null
    private var selectedCategory: TransitionCategory? = null
    /**
     * Stays -1 until a default or tapped transition is recorded.
     */
    private var selectedPosition: Int = -1
    /**
     * Kept on the fragment instance, so the default selection below is made only once, even if the
     * view is rebuilt.
     */
    var firstLoad = true

    /**
     * The order matters: categories must exist before the adapter is filled, and a category must
     * be selected before refreshTransitionList can create the transition adapter that is attached
     * on the next line.
     */
    override fun setupViews() {
        val context = requireContext()
        val transitions = readList(
            context,
            "transitions/transition_list_group.json",
            ModelTransitionItem::class.java
        )
        // Group the transitions into categories by their group name, once per view model: it
        // outlives a view that is made again, and its categories already hold every transition.
        if (transitionViewModel.categories.isEmpty()) for (item in transitions) {
            // For example, entries with groups A, A, B give the categories [A with 2 items, B with
            // 1], and the cache keys A and B point to those same objects.
            if (transitionViewModel.cache.containsKey(item.group)) {
                transitionViewModel.cache[item.group]?.listTransitionItem?.add(item)
            } else {
                val list = ArrayList<ModelTransitionItem>()
                list.add(item)
                val category = TransitionCategory(item.group, list)
                transitionViewModel.cache[item.group] = category
                transitionViewModel.categories.add(category)
            }
        }
        categoryAdapter = TransitionCategoryAdapter(
            context,
            TransitionCategoryHandler(this)
        )
        categoryAdapter.setItems(transitionViewModel.categories)
        binding.rvCategory.setAdapter(categoryAdapter)
        binding.rvCategory.setLayoutManager(
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        )
        // categories[0] requires the asset to hold at least one entry.
        if (categoryAdapter.selectedItem == null) {
            selectCategory(transitionViewModel.categories[0])
        }
        refreshTransitionList()
        binding.rvTransition.setAdapter(transitionAdapter)
        if (firstLoad) {
            selectedCategory = categoryAdapter.selectedItem as TransitionCategory?
            selectedPosition = DEFAULT_INDEX
            // This assumes the first category has at least one transition; if refresh found no
            // items, transitionAdapter is still null and the !! throws.
            val defaultTransition = transitionAdapter!!.itemList[DEFAULT_INDEX] as ModelTransitionItem
            selectedItem = defaultTransition
            transitionAdapter?.select(defaultTransition)
            firstLoad = false
        }
    }

    /**
     * Reselecting the stored category also refreshes the transition list, and then both lists
     * scroll back to the stored positions.
     */
    override fun restoreSelection() {
        if (selectedCategory != null) {
            selectCategory(selectedCategory!!)
            binding.rvCategory.scrollToPosition(
                transitionViewModel.categories.indexOf(selectedCategory)
            )
            binding.rvTransition.scrollToPosition(selectedPosition)
        }
    }

    override fun releaseViews() {
    }

    /**
     * Looks up the selected category's list in the cache by name. It does nothing when no category
     * is selected or the name is missing from the cache.
     */
    fun refreshTransitionList() {
        val category = categoryAdapter.selectedItem as? TransitionCategory
        val items = category?.let { transitionViewModel.cache[it.name]?.listTransitionItem }
        if (items != null) {
            if (transitionAdapter == null) {
                transitionAdapter = TransitionAdapter2(
                    listener = { position, item ->
                        if (item.name == "CUSTOM") {
                            videoEditViewModel.pausePlayback()
                            val ctvtEditVideo = activity as CtvtEditVideo
                            ctvtEditVideo.viewModel.pausePlayback()
                            val context = ctvtEditVideo.applicationContext
                            // 46 percent of the screen height, rounded, so a height of 2000 pixels
                            // gives 920.
                            val height =
                                (context.getResources().getDisplayMetrics().heightPixels * 0.46f).roundToInt()
                            androidx.appcompat.app.x.q(ctvtEditVideo.binding.frameBottomOne, height)
                            androidx.activity.q_2.n(ctvtEditVideo.binding.btnPausePlayCenter)
                            val transitionFragment = TransitionFragment()
                            val fm = ctvtEditVideo.getSupportFragmentManager()
                            val ft = fm.beginTransaction()
                            ft.replace(
                                ctvtEditVideo.binding.frameBottomOne.id,
                                transitionFragment
                            )
                            ft.commit()
                            androidx.appcompat.app.x.c(ctvtEditVideo.binding.frameBottomOne, 0.0f, 0L, 7)
                        } else {
                            val edit = videoEditViewModel
                            val context = requireContext()
                            // The chosen id is stored on the video data before the slides are
                            // changed.
                            edit.videoData.transitionId = item.id
                            if (item.name == "RANDOM") {
                                // Each slide draws its own random transition, so slides can
                                // differ.
                                for (slide in edit.videoData.slides) {
                                    slide.mTransition = TransitionUtils.randomTransition()
                                }
                            } else if (item.id > 100) {
                                // Cycle the group's transitions over the slides
                                val listTransitionIdGroup = TransitionUtils.transitionIdsOfGroup(item.id)
                                // Starting at -1 makes the first slide take index 0, after which
                                // the index wraps. For group ids [5, 6, 7] and 5 slides, the
                                // slides get 5, 6, 7, 5, 6. The group list must not be empty, or
                                // index 0 is out of range.
                                var index = -1
                                for (slide in edit.videoData.slides) {
                                    if (index < listTransitionIdGroup.size - 1) {
                                        index++
                                    } else {
                                        index = 0
                                    }
                                    slide.mTransition =
                                        TransitionUtils.transitionById(listTransitionIdGroup[index])
                                }
                            } else {
                                // Ids up to 100 take this path and are applied as a single
                                // transition.
                                edit.applyTransition(item)
                            }
                            // Seeking to 0 restarts the preview from the beginning, so the new
                            // transitions are shown from the first slide.
                            edit.seekVideo(
                                context,
                                0,
                                true,
                                true
                            )
                        }
                        selectedPosition = position
                        selectedItem = item
                        transitionAdapter!!.select(item)
                        selectedCategory = categoryAdapter.selectedItem as? TransitionCategory
                    }
                )
            }
            // Reselecting the stored item after setItems keeps its highlight when the user
            // switches categories and comes back.
            transitionAdapter!!.setItems(items)
            selectedItem?.let { transitionAdapter!!.select(it) }
        }
    }

    /**
     * Selection must happen before the refresh, because refreshTransitionList reads the selected
     * category from the adapter.
     */
    fun selectCategory(category: TransitionCategory) {
        categoryAdapter.select(category)
        refreshTransitionList()
    }

    companion object {
        /**
         * On first load, the first transition of the first category is selected.
         */
        const val DEFAULT_INDEX = 0
    }
}
