/*
 * Shows the per-slide duration picker: a list of choices from 1000 to 10000 ms and a label with
 * seconds per slide and total seconds. Picking a choice writes the activity-scoped view model's
 * duration, rewrites each slide's image duration and moves playback to the start. The duration
 * flow drives both the selected item and the label, so they also follow changes made elsewhere.
 */
package app.videoedit.ui

import app.adapter.TransitionAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.base.BaseBindingFragment
import com.google.android.material.textview.MaterialTextView
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import databinding.FrgmToolDurationTdBinding
import kotlinx.coroutines.launch

class FragmentDuration : BaseBindingFragment<FrgmToolDurationTdBinding>(DurationBindingInflater) {
    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
    private val editViewModel by activityViewModels<VMVideoEdit>()
    /**
     * Set by initView so the collector can move the selection; while it is null the collector only
     * updates the label.
     */
    var adapter: TransitionAdapter? = null
    /**
     * Inflates without attaching and adds the view to the parent only when asked; a missing child
     * view throws with the first missing ID, with lblTotalTime checked before timeRV.
     */
    private object DurationBindingInflater:
        Function3<LayoutInflater, ViewGroup?, Boolean, FrgmToolDurationTdBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FrgmToolDurationTdBinding {
            val rootView = p1.inflate(R.layout.frgm_tool_duration_td, p2, false)
            if (p3) {
                p2!!.addView(rootView)
            }
            var missingId = R.id.lblTotalTime
            val lblTotalTime = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.lblTotalTime)
            if (lblTotalTime != null) {
                missingId = R.id.timeRV
                val timeRV = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.timeRV)
                if (timeRV != null) {
                    return FrgmToolDurationTdBinding(rootView as ConstraintLayout, lblTotalTime, timeRV)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        val marginLayoutParams =
            (binding!!.timeRV.layoutParams as ViewGroup.MarginLayoutParams).run { marginEnd + marginStart }
        val list = ArrayList<Int>()
        val durationAdapter = TransitionAdapter(marginLayoutParams){ value ->
            val it = value as Int
            // Order per tap: duration, then slide durations, then the seek bar at the index read
            // before the change, then seek to start; for example, 4000 with three slides gives
            // 3000, 3000, 4000.
            val edit = getViewModel()
            edit.duration.value = it
            val currentIndex = edit.getCurrentIndex()
            // The last slide keeps the full duration, the others leave 1000 ms for the transition
            edit.slideShow.items.forEachIndexed { i,slide ->
                if (i == edit.slideShow.items.size - 1){
                    slide.mImageDuration = it
                }
                else{
                    slide.mImageDuration = it - 1000
                }
            }
            edit.updateSeekBar(currentIndex)
            getViewModel().seekToStart(requireContext())
        }
        binding!!.timeRV.adapter = durationAdapter
        // The choices are whole seconds: 1000, 2000, up to 10000 ms.
        for (i in 1..10) {
            list.add(1000 * i)
        }
        durationAdapter.setData(ArrayList(list))
        durationAdapter.setSelectedItem(getViewModel().duration.value)
        // Stops the default change animation from playing on rows rebound by a selection change.
        binding!!.timeRV.itemAnimator.run {
            if(this is SimpleItemAnimator){
                this.supportsChangeAnimations = false
            }
        }
        adapter = durationAdapter

    }

    override fun observerViewModel() {
        val durationFlow = getViewModel().duration
        lifecycleScope.launch {
            // Collects only while at least STARTED; leaving that state cancels collection and
            // returning to it restarts collection.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                durationFlow.collect {
                    adapter?.setSelectedItem(it)
                    // Integer division: 2500 ms shows as 2 seconds, and with 5 slides the total
                    // shows as 10.
                    val second = it / 1000
                    try {
                        val duration = second.toString()
                        val totalDuration = (second * getViewModel().getSlideCount()).toString()
                        val format = String.format(requireContext().getString(R.string.total_duration),duration,totalDuration )
                        binding!!.lblTotalTime.text = format
                    } catch (e: Exception ){}
                }
            }
        }
    }

    /**
     * Builds the same label from the current duration value; any exception leaves the label
     * unchanged.
     */
    override fun updateTotalTime() {
        val duration = getViewModel().duration.value / 1000
        try {
            val totalDuration = (duration * getViewModel().getSlideCount())
            binding!!.lblTotalTime.text =  String.format(requireContext().getString(R.string.total_duration),duration.toString(),totalDuration.toString() )
        }
        catch (e: Exception ){}
    }

    fun getViewModel(): VMVideoEdit {
        return editViewModel
    }


}
