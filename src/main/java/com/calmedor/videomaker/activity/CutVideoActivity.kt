/*
 * Shows one video for cutting: it sizes the player to the video's proportions, presets a trim
 * range, and keeps a plain seek bar, a range seek bar and the time labels in step with
 * CutVideoViewModel. Intent extras pass through onInitViews into viewModel.loadVideo, and the
 * range defaults are set before TrimRangeListener and CutVideoSeekListener are attached.
 * onInitListeners then mirrors the view model's LiveData and flows back into the views. Playback
 * is paused in both onPause and onStop, and the back gesture asks for confirmation before leaving.
 */
package com.calmedor.videomaker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.x
import androidx.core.view.isVisible
import app.adapter.VideoFrameAdapter
import app.binding.ActivityCutVideoBinding
import app.dialog.MessageDialog
import app.listeners.ActivityMixObserver
import app.listeners.ActivityPickObserver
import app.listeners.ClickListener
import app.listeners.CutVideoDialogListener
import app.listeners.CutVideoNavObserver
import app.listeners.CutVideoSeekListener
import app.listeners.CtvtControlClickListener
import app.listeners.EditVideoNavObserver
import app.listeners.HiltBaseActivity
import app.listeners.MultiClickListener
import app.listeners.RotateByAngleClickListener
import app.listeners.ViewClickListener
import app.listeners2.BackClickListener
import app.listeners2.ClickHandler
import app.listeners2.MainClickListener
import app.listeners2.SaveClickListener
import app.listeners2.SwitchClickListener
import app.seekbar.TrimRangeListener
import app.settings.TimeUtils
import app.util.AppUtils
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.CutVideoViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CutVideoActivity : HiltBaseActivity<ActivityCutVideoBinding>() {
    /**
     * Duration read from the intent extra; it sets the end label and the frame strip, while the
     * trim logic uses viewModel.duration.
     */
    private var videoDuration = 0
    @JvmField var resultLauncher: ActivityResultLauncher<Intent>? = null
    val viewModel: CutVideoViewModel by viewModels()
    /**
     * While true, currentPosition updates change only the time label and leave seekBarVideo's
     * progress alone, so the thumb is not pulled away under the user's finger.
     */
    @JvmField var isSeeking = false
    @JvmField var pendingSeekPosition = 0
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onInitComponents() {
        // Each control gets a listener built from this activity and an integer argument.
        binding.slideshow.setOnClickListener(MultiClickListener(this, 1))
        binding.btnPausePlayCenter.setOnClickListener(MainClickListener(this, 3))
        binding.btnForward.setOnClickListener(SaveClickListener(this, 2))
        binding.btnBackward.setOnClickListener(ViewClickListener(this, 0))
        binding.toolBar.setOnActionClickListener(RotateByAngleClickListener(this, 0))
        binding.toolBar.setOnClickBackListener(BackClickListener(this, 2))
        binding.min1sBack.setOnClickListener(
            ClickHandler(
                this,
                2
            )
        )
        binding.min1sForward.setOnClickListener(ClickListener(this, 2))
        binding.max1sBack.setOnClickListener(SwitchClickListener(this, 4))
        binding.max1sForward.setOnClickListener(CtvtControlClickListener(this, 1))
    }


    override fun onInitViews() {
        q_2.i(this)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Missing extras fall back to an empty path and to 0 for width, height and duration.
        val videoPath = intent?.getStringExtra("path") ?: ""
        val videoWidth = intent?.getIntExtra("width", DEFAULT_VALUE) ?:DEFAULT_VALUE
        val videoHeight = intent?.getIntExtra("height", DEFAULT_VALUE) ?:DEFAULT_VALUE
        videoDuration = intent?.getIntExtra("duration", DEFAULT_VALUE) ?:DEFAULT_VALUE
        binding.tvStartTime.text = TimeUtils.formatDuration(0)
        binding.tvEndTime.text = TimeUtils.formatDuration(videoDuration.toLong())
        viewModel.loadVideo(videoPath, videoDuration)
        // Tính tỷ lệ video
        if (videoWidth > DEFAULT_VALUE && videoHeight > DEFAULT_VALUE) {
            // Height over width: a 1080x1920 portrait clip gives about 1.78, and a 1920x1080
            // landscape clip gives 0.5625.
            val videoAspectRatio = videoHeight.toFloat() / videoWidth.toFloat()
            // The value from x.l becomes the longer side of the player box.
            val parentWidth = x.l(this)
            val params =
                binding.slideshow.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            if (videoAspectRatio > 1) {
                // Video có chiều cao lớn hơn chiều rộng: đặt chiều cao bằng parentWidth và điều chỉnh chiều rộng theo tỷ lệ
                params.width = (parentWidth / videoAspectRatio).toInt()
                params.height = parentWidth
            } else {
                // Video có chiều rộng lớn hơn hoặc bằng chiều cao: đặt chiều rộng bằng parentWidth và điều chỉnh chiều cao theo tỷ lệ
                params.width = parentWidth
                // Landscape example with side 1080 and ratio 0.5625: width 1080 and height about
                // 607.
                params.height = (parentWidth * videoAspectRatio).toInt()
            }
            binding.slideshow.layoutParams = params
        }
        // Results from launches made through this launcher are ignored by the empty callback.
        resultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
        loadBannerAd(binding.frameAdsView)
        // Set player cho view phát video
        binding.slideshow.d(viewModel.exoPlayerVideo.player)
        binding.slideshow.onResume()
        // Lắng nghe thay đổi của seek bar
        binding.seekBarVideo.setOnSeekBarChangeListener(CutVideoSeekListener(this))
        val duration = viewModel.duration
        // Durations above 6000 start with the middle half selected; for 20000 that is 5000 to
        // 15000.
        if (duration > 6000) {
            // Video dài: chọn sẵn đoạn từ 25% đến 75%
            val seekbar = binding.rangeSeekBar
            // The fields are set in pairs with equal values: 0 and 100 as the outer bounds, then
            // the two handle positions as percentages. K is 300000 divided by the duration, so
            // 20000 gives 15.0. b() is called after all the fields are set.
            seekbar.F = 0.0f
            seekbar.B = 0.0f
            seekbar.G = 100.0f
            seekbar.C = 100.0f
            seekbar.H = 25.0f
            seekbar.D = 25.0f
            seekbar.I = 75.0f
            seekbar.E = 75.0f
            seekbar.K = 300000.0f / duration
            seekbar.b()
            viewModel.setTrimRange((0.25 * duration).toLong(), (duration * 0.75).toLong())
        } else {
            // Video ngắn: chọn cả video
            val seekbar = binding.rangeSeekBar
            seekbar.F = 0.0f
            seekbar.B = 0.0f
            seekbar.G = 100.0f
            seekbar.C = 100.0f
            // For short clips the lower handle starts at 1 rather than 0, while the trim range
            // itself still begins at 0. A 5000 clip gives K = 60.
            seekbar.H = 1.0f
            seekbar.D = 1.0f
            seekbar.I = 100.0f
            seekbar.E = 100.0f
            seekbar.K = 300000.0f / duration
            seekbar.b()
            viewModel.setTrimRange(0L, duration.toLong())
        }
        // The trim length label starts as end minus start. The !! assumes startTime holds a value
        // whenever endTime does.
        val endValue = viewModel.endTime.value
        binding.tvCurrentTime2.text = if (endValue != null) {
            TimeUtils.formatDuration(endValue - viewModel.startTime.value!!)
        } else {
            null
        }
        binding.rangeSeekBar.setOnRangeSeekbarChangeListener(
            TrimRangeListener(duration,
                this
            )
        )
        // The !! makes a null uri from AppUtils.getFileUri throw here.
        val uri = AppUtils.getFileUri(this, videoPath)!!
        val durationSec = videoDuration
        val framesAdapter = VideoFrameAdapter(uri, durationSec.toLong())
        binding.rvFrames.adapter = framesAdapter
        // The frame strip always gets eight items, 1 to 8, and the adapter receives the uri and
        // the intent duration.
        val frames = (1..8).toList()
        framesAdapter.setItems(ArrayList(frames))
    }

    override fun onInitListeners() {
        p_2.f(this).launch {
            // The collection keeps running for the life of the scope from p_2.f, and the center
            // play button is hidden while playing.
            viewModel.isPlaying.collect { isPlaying ->
                binding.btnPausePlayCenter.visibility =
                    if (isPlaying) View.GONE else View.VISIBLE
            }
        }
        this.viewModel.totalDuration.observe(this) {
            // A negative value calls finish(), but the lines below still run for that value.
            if (it < 0) {
                finish()
            }
            // Both totalDuration and endTime write the seek bar max and tvTotalTime, so whichever
            // emits last decides what is shown.
            binding.seekBarVideo.max = it.toInt()
            binding.tvTotalTime.text = TimeUtils.formatDuration(it)
        }
        this.viewModel.startTime.observe(this) {
            if (it < 0) {
                finish()
            }
            // The seek bar's min follows the trim start, so progress stays within the selected
            // range.
            binding.seekBarVideo.min = it.toInt()
            binding.tvCurrentTime.text = TimeUtils.formatDuration(it)
        }
        this.viewModel.endTime.observe(this) {
            if (it < 0) {
                finish()
            }
            binding.seekBarVideo.max = it.toInt()
            binding.tvTotalTime.text = TimeUtils.formatDuration(it)
        }
        this.viewModel.currentPosition.observe(this) {
            binding.tvCurrentTime.text = TimeUtils.formatDuration(it)
            if (!isSeeking) {
                binding.seekBarVideo.progress = it.toInt()
            }
        }
        p_2.f(this).launch {
            viewModel.isSeeking.collect { isUpdating ->
                if (isUpdating) {
                    // runOnUiThread moves the loading overlay change onto the main thread. Only
                    // the show branch is wrapped in the try.
                    try {
                        this@CutVideoActivity.runOnUiThread { binding.viewLoading.isVisible = true }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    this@CutVideoActivity.runOnUiThread { binding.viewLoading.isVisible = false }
                }
            }
        }
    }

    override fun onBackInvoked() {
        val title = this.getString(R.string.lbl_confirm)
        val description = this.getString(R.string.msg_sure_to_exit)
        val closeButtonLabel = this.getString(R.string.lbl_dialog_cancel)
        val okBtnLabel = this.getString(R.string.exit)
        // The boolean argument true and CutVideoDialogListener decide what the buttons do.
        // setCancelable(true) also lets the dialog be dismissed without choosing.
        val messageDialog = MessageDialog(
            this,
            R.drawable.ic_confirm,
            title,
            description,
            okBtnLabel,
            closeButtonLabel,
            true,
            CutVideoDialogListener(this)
        )
        messageDialog.setCancelable(true)
        messageDialog.show()
    }

    /**
     * Both values are truncated to whole seconds before formatting. With 12345.6 and 47999.0, the
     * start is 12, the end is 47, and the length label shows 35000.
     */
    fun updateTimeLabels(leftValue: Float, rightValue: Float) {
        val startSec = (leftValue.toLong() / 1000)
        val endSec = (rightValue.toLong() / 1000)
        binding.tvCurrentTime2.text = TimeUtils.formatDuration((endSec - startSec) * 1000)
        binding.tvCurrentTime.text = TimeUtils.formatDuration(startSec * 1000)
        binding.tvTotalTime.text = TimeUtils.formatDuration(endSec * 1000)
    }

    /**
     * The slideshow view is paused before the superclass tears the activity down.
     */
    override fun onDestroy() {
        binding.slideshow.onPause()
        super.onDestroy()
    }

    override fun createBinding(): ActivityCutVideoBinding {
        return  ActivityCutVideoBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused here and again in onStop; a second pause from onStop follows this
        // one.
        viewModel.pauseVideo()
    }

    override fun onStart() {
        super.onStart()
        // copyFrameAssets runs on every start, including each return from the background.
        this.copyFrameAssets()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseVideo()
    }
}
