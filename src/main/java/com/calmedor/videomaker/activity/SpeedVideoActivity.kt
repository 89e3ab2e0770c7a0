/*
 * Previews a video chosen elsewhere and lets the user pick a playback speed before saving.
 * onInitViews reads path, size and duration from the launching intent, loads the video paused into
 * the view model's player and sizes the preview to the video's aspect ratio. It also fills the
 * speed list. onInitListeners mirrors the view model's play state, duration, position and seeking
 * flag onto the buttons, seek bar, time labels and loading animation. Export checks that the speed
 * changed and that storage suffices, then passes an action object to the interstitial ad call.
 * Playback is stopped on pause, on stop and before export.
 */
package com.calmedor.videomaker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.x
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.material.textview.MaterialTextView
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.AppToolbar
import com.calmedor.videomaker.viewmodel.SpeedVideoViewModel
import app.adapter.SpeedAdapter
import databinding.ActivitySpeedVideoBinding
import app.dialog.MessageDialog
import app.slideshow.EditMode
import app.core.extension.showToastText
import app.settings.TimeUtils.formatDuration
import kotlinx.coroutines.launch
import app.network.check.FileUtils
import app.listeners.HiltInjectedSpeedActivity
import app.listeners.OpenSpeedScreenAction
import app.listeners.SpeedChangeHandler
import app.listeners.SpeedSeekListener
import app.listeners.SpeedVideoFinishListener
import java.io.File

class SpeedVideoActivity : HiltInjectedSpeedActivity<ActivitySpeedVideoBinding>() {

    /**
     * Public JVM fields so the listener classes, which get this activity, can reach them; starts
     * at INITIAL_STATE.
     */
    @JvmField var lastSeekPosition = INITIAL_STATE
    /**
     * Read by the currentPosition observer: while true, position updates refresh only the time
     * label and leave the seek bar progress alone.
     */
    @JvmField var isSeeking: Boolean = false
    /**
     * Null until onInitViews registers it with an empty result callback.
     */
    @JvmField var resultLauncher: ActivityResultLauncher<Intent>? = null
    val viewModel: SpeedVideoViewModel by viewModels()
    /**
     * Length in milliseconds from the "duration" extra, or 0 when it is absent.
     */
    var videoDuration = INITIAL_STATE

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitComponents() {
        // The preview, the small button and the centre button all toggle the same state; their
        // look follows the isPlaying collector, not these clicks.
        binding.slideshow.setOnClickListener {
            viewModel.togglePlay()
        }
        binding.btnPlayPause.setOnClickListener {
            viewModel.togglePlay()
        }
        binding.btnPausePlayCenter.setOnClickListener {
            viewModel.togglePlay()
        }
        // Jumps of 5,000 ms forward or back, clamped inside seekVideo.
        binding.btnForward.setOnClickListener {
            seekVideo(5000)
        }
        binding.btnBackward.setOnClickListener {
            seekVideo(-5000)
        }
        // The toolbar action and the save button both run exportVideo, and back and close both
        // open the exit confirmation.
        binding.toolBar.setOnActionClickListener { exportVideo() }
        binding.toolBar.setOnClickBackListener { onBackInvoked() }
        binding.btnSave.setOnClickListener {
            exportVideo()
        }
        binding.btnClose.setOnClickListener {
            onBackInvoked()
        }
    }

    override fun onInitViews() {
        q_2.i(this)
        // Keeps the display awake while this screen is showing.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Missing extras fall back to an empty path and zero sizes; a zero width or height skips
        // the preview resizing below.
        val videoPath = intent?.getStringExtra("path") ?: ""
        val videoWidth = intent?.getIntExtra("width", 0) ?: 0
        val videoHeight = intent?.getIntExtra("height", 0) ?: 0
        videoDuration = intent?.getIntExtra("duration", 0) ?: 0
        binding.tvCurrentTime.text = formatDuration(0L)
        binding.tvTotalTime.text = formatDuration(videoDuration.toLong())

        // Load the video paused at its start, at normal volume
        viewModel.videoPath = videoPath
        viewModel.videoDuration = videoDuration.toLong()
        viewModel.exoPlayerVideo.release()
        viewModel.exoPlayerVideo.loadVideo(videoPath, true)
        viewModel.exoPlayerVideo.player?.volume = 1.0f
        viewModel.currentPosition.setValue(0L)
        viewModel.totalDuration.setValue(videoDuration.toLong())
        viewModel.exoPlayerVideo.setPlaying(false)
        viewModel.stopPlayback()

        if (videoWidth > 0 && videoHeight > 0) {
            // A 1080x1920 portrait video gives a ratio of 1.78; with displayW 1080 the box is 607
            // wide and 1080 tall. A 1920x1080 landscape video gives 0.5625, so 1080 wide and 607
            // tall.
            val videoRatio = videoHeight.toFloat() / videoWidth.toFloat()
            val displayW = x.l(this)
            val container = binding.slideshow
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            if (videoRatio > 1f) {
                params.width = (displayW / videoRatio).toInt()
                params.height = displayW
            } else {
                params.width = displayW
                params.height = (displayW * videoRatio).toInt()
            }
            container.layoutParams = params
        }
        // The Activity Result API requires registration before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        loadBannerAd(binding.frameAdsView)
        // Attaches the view model's player to the GPU view and resumes its rendering; the onPause
        // call in onDestroy is the counterpart.
        binding.slideshow.d(viewModel.exoPlayerVideo.player)
        binding.slideshow.onResume()
        binding.seekBarVideo.setOnSeekBarChangeListener(SpeedSeekListener(this@SpeedVideoActivity))

        binding.speedRv.run {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd
                marginStart
            }
        }

        val adapter = SpeedAdapter(
            SpeedChangeHandler(this@SpeedVideoActivity)
        )

        binding.speedRv.adapter = adapter

        adapter.setItems(ArrayList(listOf(2, 3, 4, 6, 8)))

        adapter.selectItem(4)
    }

    override fun onInitListeners() {
        // Runs on lifecycleScope until the activity is destroyed. The centre button shows only
        // while paused, and the small button swaps between pause and play icons.
        lifecycleScope.launch {
            viewModel.isPlaying.collect { isPlaying ->
                binding.btnPausePlayCenter.isVisible = !isPlaying
                val buttonId =
                    if (isPlaying) R.drawable.ic_seekbar_pause else R.drawable.ic_seekbar_play
                binding.btnPlayPause.setImageResource(buttonId)
            }
        }

        viewModel.totalDuration.observe(this) { totalMs ->
            if (totalMs < 0) {
                finish()
                return@observe
            }
            // The seek bar works in milliseconds, so progress maps one to one onto the player
            // position.
            binding.seekBarVideo.max = totalMs.toInt()
            binding.tvTotalTime.text = formatDuration(totalMs)
        }

        viewModel.currentPosition.observe(this) { pos ->
            binding.tvCurrentTime.text = formatDuration(pos)
            if (!isSeeking) binding.seekBarVideo.progress = pos.toInt()
        }

        lifecycleScope.launch {
            // Shows the loading animation while the view model reports seeking. lifecycleScope
            // dispatches on the main thread, so each runOnUiThread block runs at once.
            viewModel.isSeeking.collect { isSeeking ->
                if (isSeeking) {
                    try {
                        runOnUiThread {
                            binding.viewLoading.isVisible = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    runOnUiThread {
                        binding.viewLoading.isVisible = false
                    }
                }
            }
        }
    }

    override fun createBinding(): ActivitySpeedVideoBinding {
        // Inflated without a parent; the root is later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_speed_video, null, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireView(id: Int): T {
            // The cast is unchecked, so a view of the wrong type shows up as a ClassCastException
            // where the result is assigned.
            @Suppress("UNCHECKED_CAST")
            return p_2.c(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val btnBackward = requireView<AppCompatImageView>(R.id.btn_backward)
        val btnClose = requireView<AppCompatImageView>(R.id.btnClose)
        val btnForward = requireView<AppCompatImageView>(R.id.btn_forward)
        val btnPausePlayCenter = requireView<AppCompatImageView>(R.id.btnPausePlayCenter)
        val btnPlayPause = requireView<AppCompatImageView>(R.id.btnPlayPause)
        val btnSave = requireView<AppCompatImageView>(R.id.btnSave)
        val root = view as ConstraintLayout
        val frameAdsView = requireView<FrameLayout>(R.id.frameAdsView)
        // These three groups and tvSpeed are looked up only to confirm they exist, so a missing
        // one fails here even though the binding does not hold them.
        requireView<ConstraintLayout>(R.id.groupPreview)
        requireView<ConstraintLayout>(R.id.groupSeekbarControl)
        requireView<ConstraintLayout>(R.id.groupSpeed)
        val line = requireView<View>(R.id.line)
        val seekBarVideo = requireView<SeekBar>(R.id.seekBarVideo)
        val slideshow = requireView<GPUPlayerView>(R.id.slideshow)
        val speedRv = requireView<RecyclerView>(R.id.speedRv)
        val toolBar = requireView<AppToolbar>(R.id.tool_bar)
        val tvCurrentTime = requireView<MaterialTextView>(R.id.tvCurrentTime)
        requireView<AppCompatTextView>(R.id.tvSpeed)
        val tvTotalTime = requireView<MaterialTextView>(R.id.tvTotalTime)
        val viewLoading = requireView<LottieAnimationView>(R.id.viewLoading)
        // Arguments must follow the binding constructor's parameter order.
        return ActivitySpeedVideoBinding(
            root, btnBackward, btnClose, btnForward,
            btnPausePlayCenter, btnPlayPause, btnSave, frameAdsView, line,
            seekBarVideo, slideshow, speedRv, toolBar, tvCurrentTime,
            tvTotalTime, viewLoading
        )
    }

    override fun onDestroy() {
        // Pauses the GPU view's rendering before the base class tears the activity down.
        binding.slideshow.onPause()
        super.onDestroy()
    }

    /**
     * Back and close both show this cancelable dialog; SpeedVideoFinishListener gets the activity
     * to act on the user's choice.
     */
    override fun onBackInvoked() {
        val confirmText = getString(R.string.lbl_confirm)
        val desc = getString(R.string.msg_sure_to_exit)
        val cancelText = getString(R.string.lbl_dialog_cancel)
        val okText = getString(R.string.exit)

        MessageDialog(
            this@SpeedVideoActivity,
            R.drawable.ic_confirm,
            confirmText,
            desc,
            okText,
            cancelText,
            true,
            SpeedVideoFinishListener(this@SpeedVideoActivity)
        ).apply {
            setCancelable(true)
        }.show()
    }

    // Moves the playback position by the given offset, kept within the video
    fun seekVideo(offset: Int) {
        // With no position yet, seeking starts from 0; with no total, the upper bound is 0, so
        // every seek lands at 0.
        val position = viewModel.currentPosition.value ?: 0L
        // From 3,000 ms, a backward seek of 5,000 ms would give -2,000 and is clamped to 0. A
        // forward seek past the end stops at the length shown at the chosen speed.
        viewModel.seekVideo((position + offset).coerceIn(0L, viewModel.totalDuration.value ?: 0L).toInt(), false)
    }

    fun exportVideo() {
        var message: String
        // An unchanged speed of exactly 1 leaves nothing to save, so a toast is shown and export
        // stops before playback is touched.
        if (viewModel.playbackSpeed == 1f) {
            message = getString(R.string.msg_speed_not_change)
            this.showToastText(message, 1)
            return
        }
        // Stops the preview before the save settings are filled in.
        viewModel.stopPlayback()
        viewModel.dataSave.apply {
            inputPath = viewModel.videoPath
            editMode = EditMode.SPEED
            // The saved duration scales inversely to the playback speed
            speed = when (viewModel.playbackSpeed) {
                // A 60 s clip at 1.5x gives 0.67, about 40 s saved. Any speed outside these five
                // keys falls back to 1.0, the same as unchanged.
                0.5f -> 2.0f
                0.75f -> 1.33f
                1.0f -> 1.0f
                1.5f -> 0.67f
                2.0f -> 0.5f
                else -> 1.0f
            }
        }

        // Bytes divided by 1E6 give decimal megabytes, so 250,000,000 bytes counts as 250. A
        // missing file has length 0 and passes the space check.
        val fileSize = File(viewModel.videoPath).length() / 1E06f

        if (fileSize > FileUtils.getAvailableSpaceMb()) {
            message = getString(R.string.msg_memory_not_enough_to_save)
            this.showToastText(message, 1)
            return
        }

        // Reached only when the speed changed and free space covers the source file's size.
        showInterstitialAd(OpenSpeedScreenAction(this@SpeedVideoActivity))
    }

    override fun onPause() {
        super.onPause()
        // The preview stops whenever the screen leaves the foreground; onStop repeats the call.
        viewModel.stopPlayback()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, not only the first.
        this.copyFrameAssets()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopPlayback()
    }

    companion object {
        /**
         * Seeds lastSeekPosition and videoDuration before the intent is read.
         */
        const val INITIAL_STATE = 0
        const val DEFAULT_VALUE = 0
    }
}
