/*
 * Lets the user play a video, pick a time range, and export that range (or the whole clip) as an
 * audio file. initViews reads the intent extras, loads the video into CutVideoViewModel, sizes the
 * player view and sets the starting range. The click listeners pass play, seek and one-second
 * range nudges to the view model, and observer copies the view model's times and play state back
 * into the labels and seek bar. startTime and endTime, both in milliseconds, are shared by setup,
 * the observers and the export call.
 */
package com.calmedor.videomaker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.x
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.adapter.VideoFrameAdapter
import app.binding.ActivityCutVideoBinding
import app.listeners.AudioSeekListener
import app.listeners.ExtractAudioBaseActivity
import app.listeners.ExtractAudioFinishListener
import app.listeners.SeekRangeListener
import app.listeners.StartExtractAudioAction
import app.settings.TimeUtils
import app.dialog.MessageDialog
import app.util.AppUtils
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.CutVideoViewModel
import kotlinx.coroutines.launch

class ExtractAudioActivity : ExtractAudioBaseActivity<ActivityCutVideoBinding>() {

    /**
     * Shared by every listener and observer. Its startTime and endTime LiveData hold milliseconds.
     */
    val viewModel: CutVideoViewModel by viewModels()

    /**
     * Read by the currentPosition observer. While it is true, the position label still updates but
     * the bar's progress is left alone.
     */
    @JvmField var isDragging = false
    @JvmField var seekProgress = 0
    lateinit var pickerLauncher: ActivityResultLauncher<Intent>
    var durationMs = 0

    override fun inflateBinding(): ActivityCutVideoBinding {
        return ActivityCutVideoBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {

        binding.slideshow.setOnClickListener {
            viewModel.playVideo()
        }

        binding.btnPausePlayCenter.setOnClickListener {
            viewModel.playVideo()
        }

        // Steps are 2000 ms while playing and 1000 ms while paused. The backward button mirrors
        // this.
        binding.btnForward.setOnClickListener {
            if (viewModel.isPlaying.value) {
                viewModel.seekBy(+2000)
            } else {
                viewModel.seekBy(+1000)
            }

        }


        binding.btnBackward.setOnClickListener {
            if (viewModel.isPlaying.value) {
                viewModel.seekBy(-2000)
            } else {
                viewModel.seekBy(-1000)
            }
        }


        // If the range bar is showing, the first press only hides it and re-enables playback. A
        // later press pauses, disables playback and starts the export.
        binding.toolBar.setOnActionClickListener {
            playSuccessSound(binding.toolBar)
            if (binding.rangeSeekBar.visibility == View.VISIBLE) {
                binding.rangeSeekBar.visibility = View.INVISIBLE
                viewModel.canPlay = true
                return@setOnActionClickListener
            }

            viewModel.pauseVideo()
            viewModel.canPlay = false

            // The extension depends only on isBlockSelected: true gives ".mp3", false gives
            // ".m4a".
            val type = if (viewModel.isBlockSelected.value) ".mp3" else ".m4a"

            // The "path" extra must be present, or the !! throws here.
            val originalFilePath = intent.getStringExtra("path")!!

            // The range is passed in seconds. If isCut is set, startTime 3000 and endTime 9000
            // become 3.0 to 9.0. Otherwise the range runs from 0.0 to the player's full duration.
            viewModel.cutVideo(
                originalFilePath, type, if (viewModel.isCut)
                    viewModel.startTime.value!! / 1000.0 to viewModel.endTime.value!! / 1000.0
                else 0.0 to viewModel.exoPlayerVideo.player.duration / 1000.0
            )
            StartExtractAudioAction(this).invoke()


        }

        binding.toolBar.setOnClickBackListener {
            playSuccessSound(binding.toolBar.mBtnBack)
            showExitDialog()
        }


        binding.max1sBack.setOnClickListener {
            playSuccessSound(binding.max1sBack)
            viewModel.minusOneSecondMaxTime()
        }
        binding.max1sForward.setOnClickListener {
            playSuccessSound(binding.max1sForward)
            viewModel.addOneSecondMaxTime()
        }
        binding.min1sBack.setOnClickListener {
            playSuccessSound(binding.min1sBack)
            viewModel.minusOneSecondMinTime()

        }
        binding.min1sForward.setOnClickListener {
            playSuccessSound(binding.min1sForward)
            viewModel.addOneSecondMinTime()
        }

    }



    override fun initViews() {
        q_2.i(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Missing extras fall back to an empty path and zeros. A zero width or height skips the
        // resizing below.
        val videoPath = intent?.getStringExtra("path") ?: ""
        val videoWidth = intent?.getIntExtra("width", 0) ?: 0
        val videoHeight = intent?.getIntExtra("height", 0) ?: 0
        durationMs = intent?.getIntExtra("duration", 0) ?: 0


        binding.tvStartTime.text = TimeUtils.formatDuration(0)
        binding.tvEndTime.text = TimeUtils.formatDuration(durationMs.toLong())

        viewModel.loadVideo(videoPath, durationMs)


        if (videoWidth > 0 && videoHeight > 0) {
            // The ratio is height divided by width. For 1920x1080 it is 0.5625, so the view takes
            // the value held in screenWidth as its width, and height becomes screenWidth*0.5625.
            // For 1080x1920 it is about 1.78, so screenWidth becomes the height and the width
            // shrinks.
            val aspectRatio = videoHeight / videoWidth.toFloat()
            val screenWidth = x.l(this)
            val cl = binding.slideshow
            val lp = cl.layoutParams as ConstraintLayout.LayoutParams

            if (aspectRatio > 1) {
                lp.width = (screenWidth / aspectRatio).toInt()
                lp.height = screenWidth
            } else {
                lp.width = screenWidth
                lp.height = (screenWidth * aspectRatio).toInt()
            }
            cl.layoutParams = lp
        }


        // registerForActivityResult has to be called before the activity is started, even with an
        // empty callback.
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


        loadBannerAd(binding.frameAdsView)


        binding.slideshow.d(viewModel.exoPlayerVideo.player)
        binding.slideshow.onResume()


        binding.seekBarVideo.setOnSeekBarChangeListener(AudioSeekListener(this))

        val videoTotalDuration = viewModel.videoDuration

        // Long videos start with the middle half selected, short ones with the whole range
        if (videoTotalDuration > 6000) {
            val seekbar = binding.rangeSeekBar
            seekbar.F = 0f
            seekbar.B = 0f
            seekbar.G = 100f
            seekbar.C = 100f
            seekbar.H = 25f
            seekbar.D = 25f
            seekbar.I = 75f
            seekbar.E = 75f
            // For a 20000 ms video this value is 300000/20000 = 15.
            seekbar.K = 300000f / videoTotalDuration
            seekbar.b()
            // For a 20000 ms video the range starts as 5000 to 15000 ms.
            viewModel.startTime.value = (0.25 * videoTotalDuration).toLong()
            viewModel.endTime.value = (videoTotalDuration * 0.75).toLong()
        } else {
            val seekbar = binding.rangeSeekBar
            seekbar.F = 0f
            seekbar.B = 0f
            seekbar.G = 100f
            seekbar.C = 100f
            seekbar.H = 1f
            seekbar.D = 1f
            seekbar.I = 100f
            seekbar.E = 100f
            seekbar.K = 300000f / videoTotalDuration
            seekbar.b()
            // For videos of 6000 ms or less, the range starts as the full clip.
            viewModel.startTime.value = 0L
            viewModel.endTime.value = videoTotalDuration.toLong()
        }

        // The label shows the selected length, end minus start. For example, 15000 - 5000 gives
        // 10000 ms.
        binding.tvCurrentTime2.text = viewModel.endTime.value?.let {
            TimeUtils.formatDuration(it - viewModel.startTime.value!!)
        }

        binding.rangeSeekBar.setOnRangeSeekbarChangeListener(
            SeekRangeListener(videoTotalDuration, this)
        )

        val finalUri = AppUtils.getFileUri(this, videoPath)!!
        val frameAdapter = VideoFrameAdapter(finalUri, durationMs.toLong())
        binding.rvFrames.adapter = frameAdapter


        // The adapter receives eight items, the integers 1 through 8.
        val durationsMs = (1..8).toList()
        frameAdapter.setItems(ArrayList(durationsMs))

        binding.toolBar.setTitle(getString(R.string.lbl_extract_audio))


    }

    override fun observer() {

        // The center play button is visible only while the video is not playing.
        lifecycleScope.launch {
            viewModel.isPlaying.collect {
                binding.btnPausePlayCenter.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        // Both totalDuration and endTime write the bar's max and tvTotalTime, so whichever emits
        // last decides what is shown.
        viewModel.totalDuration.observe(this@ExtractAudioActivity) {
            if (it < 0) {
                finish()
            }
            binding.seekBarVideo.max = it.toInt()
            binding.tvTotalTime.text = TimeUtils.formatDuration(it)

        }

        viewModel.startTime.observe(this@ExtractAudioActivity) {
            if (it < 0) {
                finish()
            }
            // The bar's lower bound follows the selection start, so the bar only covers the chosen
            // range.
            binding.seekBarVideo.min = it.toInt()
            binding.tvCurrentTime.text = TimeUtils.formatDuration(it)
        }
        viewModel.endTime.observe(this@ExtractAudioActivity) {
            if (it < 0) {
                finish()
            }
            binding.seekBarVideo.max = it.toInt()
            binding.tvTotalTime.text = TimeUtils.formatDuration(it)
        }

        viewModel.currentPosition.observe(this@ExtractAudioActivity) {
            binding.tvCurrentTime.text = TimeUtils.formatDuration(it)
            // Skipping setProgress during a drag keeps the thumb from jumping back under the
            // user's finger.
            if (!isDragging){
                binding.seekBarVideo.setProgress(it.toInt())
            }
        }


        lifecycleScope.launch {
            viewModel.isSeeking.collect {
                if (it){
                    try {
                        runOnUiThread {

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else{
                    runOnUiThread {

                    }

                }
            }
        }
    }

    override fun showExitDialog() {
        val dialog = MessageDialog(
            this,
            R.drawable.ic_confirm,
            getString(R.string.lbl_confirm),
            getString(R.string.msg_sure_to_exit),
            getString(R.string.exit),
            getString(R.string.lbl_dialog_cancel),
            true,
            ExtractAudioFinishListener(this)
        )
        // Tapping outside the dialog or pressing back dismisses it without exiting.
        dialog.setCancelable(true)
        dialog.show()
    }

    fun setRangeLabels(startValue: Float, endValue: Float) {
        // The values are cut to whole seconds before formatting. For example, 12345.6 becomes 12
        // and is shown as 12000 ms, so labels drop any fraction of a second.
        val startMs = startValue.toLong() / 1000
        val endMs = endValue.toLong() / 1000
        binding.tvCurrentTime2.text = TimeUtils.formatDuration((endMs - startMs) * 1000)
        binding.tvCurrentTime.text = TimeUtils.formatDuration(startMs * 1000)
        binding.tvTotalTime.text = TimeUtils.formatDuration(endMs * 1000)
    }

    override fun onDestroy() {
        // The player view is paused before the base class tears the activity down.
        binding.slideshow.onPause()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Playback is paused in both onPause and onStop, so leaving the screen by either path
        // stops it.
        viewModel.pauseVideo()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, including a return from the background, not just the first
        // launch.
        copyFrameAssets()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseVideo()
    }
}
