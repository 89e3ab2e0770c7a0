/*
 * Shows a list of aspect ratios and applies the tapped one to the activity's shared video-edit
 * view model. A tap marks the ratio in the adapter, shows loading, pauses playback, stores the
 * ratio, re-sizes every slide and rebuilds the video at the current position. The stored ratio is
 * collected back into the adapter's selection while the view is started.
 */
package app.videoedit.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import app.base.BaseBindingFragment
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmRatioToolBinding
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RatioFragment :
    BaseBindingFragment<FrgmRatioToolBinding>(FrgmRatioToolBinding::inflate) {

    /**
     * Scoped to the activity, so this fragment reads and writes the same ratio and slide state as
     * the activity's other fragments.
     */
    private val viewModel: VMVideoEdit by activityViewModels()
    lateinit var ratioAdapter: RatioAdapter

    override fun onViewCreated() {
        // The lambda can use ratioAdapter because it only runs on a tap, after this assignment has
        // finished.
        ratioAdapter = RatioAdapter(1) { ratio ->
            ratioAdapter.select(ratio)
            val context = requireContext()
            viewModel.isLoading.value = true
            viewModel.pausePlayer()
            viewModel.aspectRatio.value = ratio
            // Apply the selected ratio to every slide, then refresh the video
            for (item in viewModel.slideData.items) {
                item.recyclerBitmap()
                item.setNewRatio(ratio)
            }
            viewModel.updateVideo(context, viewModel.currentPosition(), true, true)
        }
        binding.recyclerView.adapter = ratioAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                // A view being removed has no adapter position and is given no offset.
                if (pos >= 0) {
                    val space = resources.getDimensionPixelSize(R.dimen.dimen12)
                    // Only the first item gets a left gap and every item gets a right gap, so each
                    // gap is one space wide, including both ends.
                    outRect.left = if (pos == 0) space else 0
                    outRect.right = space
                }
            }
        })
    }

    override fun observerViewModel() {
        val ratioFlow = viewModel.aspectRatio
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view returns, so the adapter
            // keeps up with ratios set elsewhere.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ratioFlow.collect {
                    ratioAdapter.select(it)
                }
            }
        }
    }
}
