package app.sticker

import android.graphics.Bitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.TransitionAdapter
import app.base.BaseBindingFragment
import app.binding.DurationBinding
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The duration panel of the selected sticker (the view model's stickerToRemove): the slides as a
 * strip under a range bar for the time the sticker shows, and whole seconds to pick its length
 * from. Apply keeps the range on the sticker, cancel leaves it; both close the panel.
 */
class DurationStickerFragment : BaseBindingFragment<DurationBinding>(DurationBinding::inflate) {

    private val viewModel: VMVideoEdit by activityViewModels()
    @JvmField
    var stickerAdapter: TransitionAdapter? = null
    private var sticker: ModelDataStickerInfo? = null

    override fun initView() {
        val info = viewModel.stickerToRemove.value ?: return
        sticker = info
        val total = viewModel.getTotalDuration().toLong()
        val operator = binding.operatorView
        operator.setupSeekBar(info.startTime.toLong(), minOf(info.endTime.toLong(), total), total) { _, _ -> }
        // One frame per tenth of the video, from the slide shown at that time.
        lifecycleScope.launch {
            val context = requireContext().applicationContext
            val slides = viewModel.slideShow.mSlides.toList()
            val frames = withContext(Dispatchers.IO) {
                (0 until 10).mapNotNull { i ->
                    val index = viewModel.slideShow.let { timeline ->
                        var at = 0
                        while (at < timeline.getLastIndex() && timeline.getSlideEndTime(at) <= total * i / 10) at++
                        at
                    }
                    slides.getOrNull(index)?.getBitmap(context)?.let { Bitmap.createScaledBitmap(it, 96, 96, true) }
                }
            }
            if (view != null) frames.forEach { operator.addThumbnail(it) }
        }
        val seconds = (1..maxOf(1, (total / 1000).toInt())).toList()
        stickerAdapter = TransitionAdapter(0, DurationSeekListener(total, this)).also {
            binding.list.adapter = it
            it.setItems(seconds)
        }
    }

    override fun bindClickListeners() {
        binding.confirmBar.applyButton.setOnClickListener {
            sticker?.let {
                it.startTime = binding.operatorView.startTime.toInt()
                it.endTime = binding.operatorView.endTime.toInt()
            }
            viewModel.clearStickerSelection()
        }
        binding.confirmBar.cancelButton.setOnClickListener { viewModel.clearStickerSelection() }
    }
}
