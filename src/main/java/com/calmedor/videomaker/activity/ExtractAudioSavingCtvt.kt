/*
 * Runs the screen that follows an audio export and then acts as a small player for the exported
 * file. onInitViews starts the save on ExportVM. The observer collects ExportVM's preview path,
 * percent and state flows, and MyStudio's playing, current-audio and position flows, each only
 * while the activity is STARTED. On SUCCESS the result path becomes MyStudio's current audio and
 * is loaded into its player manager, so the seek bar, play, share, delete and ringtone controls
 * all act on that file. The seek-bar listener and the position collector share isSeeking and
 * seekPosition.
 */
package com.calmedor.videomaker.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.calmedor.core.model.AppMediaItem
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.ExportVM
import com.calmedor.videomaker.viewmodel.MyStudio
import app.ads.BannerAdManager
import app.ads.InterstitialLoader
import app.binding.ExportBinding
import app.dialog.MessageDialog
import app.editor.ExportStatus
import app.listeners.ManagedComponentActivity
import app.network.check.setThrottledClickListener
import app.format.formatDuration
import app.util.AppUtils
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ExtractAudioSavingCtvt : ManagedComponentActivity<ExportBinding>() {

    /**
     * Both are activity-scoped view models. exportViewModel supplies resultPath and startTime, and
     * studioViewModel then plays the file.
     */
    val studioViewModel: MyStudio by viewModels()
    val exportViewModel: ExportVM by viewModels()

    /**
     * True only while the user drags the thumb. The position collector skips updates during that
     * time, so player ticks cannot pull the thumb away from the finger.
     */
    private var isSeeking = false
    /**
     * Last dragged progress, in the range 0..seekBarVideo.max. It is sent to seekTo once, when the
     * drag is released.
     */
    private var seekPosition: Int = 0
    /**
     * Holds the file when write-settings permission is missing, so onActivityResult can apply the
     * ringtone after the user grants it. It is also saved and restored with instance state.
     */
    private var pendingRingtoneFile: File? = null
    /**
     * Previous preview uri. It becomes Glide's thumbnail request, so each new preview cross-fades
     * over the last one rather than over an empty view.
     */
    private var pendingThumbnailUri: Uri? = null

    override fun createBinding() =
        ExportBinding.inflate(layoutInflater)


    override fun onInitViews() {
        q_2.i(this)
        // runAfterAd reads this flag, and it must be false for the interstitial path to be taken.
        pendingResume = false

        intent.getBundleExtra("key_bundle")?.let {
            val isEditVideo = it.getBoolean("IS_EDIT_VIDEO", false)
            val isExtractAudio = it.getBoolean("IS_EXTRACT_AUDIO", false)
        }

        // Starts the export. Its progress and outcome arrive only through the flows collected in
        // observer.
        exportViewModel.saveVideo(applicationContext)

        val interstitialLoader = InterstitialLoader.Holder.INSTANCE
        // The singleton loader's flag stops a second load request while one is already pending,
        // for example when this screen is created again.
        if (!interstitialLoader.loading) {
            interstitialLoader.loading = true
            interstitialLoader.loadInterstitial(applicationContext)
        }
    }

    override fun observer() {
        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Empty paths are ignored. Each non-empty path replaces the preview image, using
                // the previous uri as its thumbnail.
                exportViewModel.statusMessage.collect { path ->
                    if (path.isNotEmpty()) {
                        val requestOptions = RequestOptions().centerCrop()
                        val previewUri = AppUtils.getFileUri(this@ExtractAudioSavingCtvt, path)

                        Glide.with(this@ExtractAudioSavingCtvt)
                            .load(previewUri)
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .thumbnail(
                                Glide.with(this@ExtractAudioSavingCtvt)
                                    .load(pendingThumbnailUri ?: previewUri)
                                    .apply(requestOptions)
                            )
                            .apply(requestOptions)
                            .into(binding.ivVideoCreate)

                        // Stored after the load is started, so the next path's thumbnail is this
                        // preview.
                        pendingThumbnailUri = previewUri
                    }
                }
            }
        }

        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For example, a progress of 42 is shown as "42%", with digits formatted for the
                // default locale.
                exportViewModel.progressPercent.collect { progress ->
                    binding.tvProgress.text = String.format(
                        Locale.getDefault(),
                        "%d%%",
                        progress
                    )
                }
            }
        }

        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                exportViewModel.exportState.collect { state ->
                    when (state) {
                        // Switches the screen from the progress layout to the finished layout. The
                        // guide label shows the output path, and the total time comes from
                        // startTime.
                        ExportStatus.SUCCESS -> {
                            q_2.e(binding.tvProgress)
                            q_2.n(binding.tvSaved)
                            q_2.e(binding.overlayThumb)
                            q_2.e(binding.progressBar)
                            q_2.n(binding.action)
                            q_2.e(binding.viewScroll)
                            q_2.g(binding.extracting)
                            q_2.n(binding.imgExtractDone)
                            q_2.n(binding.playAudio)
                            binding.tvGuide.text = exportViewModel.resultPath
                            binding.tvTotalTime.text = exportViewModel.startTime.formatDuration()

                            // The seek range becomes 0..startTime, truncated to Int, matching the
                            // units the position collector writes into progress.
                            binding.seekBarVideo.max = exportViewModel.startTime.toInt()

                            // Runs only when a result path exists. Setting currentAudio also fires
                            // the currentAudio collector, which rewrites tvTotalTime from the same
                            // startTime.
                            exportViewModel.resultPath?.let { extractedAudioPath ->
                                studioViewModel.currentAudio.value = AppMediaItem(
                                    "Audio",
                                    extractedAudioPath,
                                    exportViewModel.startTime,
                                    false,
                                    0L,
                                    false
                                )

                                studioViewModel.playerManager.loadItem(
                                    MusicItemData(
                                        path = extractedAudioPath,
                                        duration = exportViewModel.startTime
                                    ),
                                    true
                                )
                            }

                            binding.tvGuide.isSelected = true

                            // The saved-state toolbar action leaves for Home, going through the
                            // interstitial check in runAfterAd.
                            binding.toolBar.showSavedState {
                                runAfterAd(
                                    ExtractAudioGoHomeAction(this@ExtractAudioSavingCtvt)
                                )
                            }

                            // exportState keeps its last value. Without this reset to NONE, which
                            // falls into the empty else branch, a collector restarted on the next
                            // STARTED would redo this setup and reload the player.
                            exportViewModel.exportState.value = ExportStatus.NONE
                        }

                        // Hides the progress views and reports the failure both in the guide label
                        // and in a Snackbar. The state is left as ERROR.
                        ExportStatus.ERROR -> {
                            q_2.e(binding.tvProgress)
                            q_2.e(binding.progressBar)
                            q_2.e(binding.overlayThumb)

                            binding.tvGuide.text = getString(R.string.msg_err_generate_video_failed)
                            Snackbar.make(
                                binding.root,
                                getString(R.string.msg_err_generate_video_failed),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                        // The state is left as ERROR_MUSIC, which onBackInvoked checks so it can
                        // cancel and finish instead of going Home.
                        ExportStatus.ERROR_MUSIC -> {
                            q_2.e(binding.tvProgress)
                            q_2.e(binding.progressBar)
                            q_2.e(binding.overlayThumb)

                            binding.tvGuide.text = getString(R.string.msg_err_generate_video_music_failed)
                            Toast.makeText(
                                applicationContext,
                                R.string.msg_err_generate_video_music_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // Only the guide text changes here; no Snackbar or Toast is shown.
                        ExportStatus.ERROR_CHANNEL -> {
                            q_2.e(binding.tvProgress)
                            q_2.e(binding.progressBar)
                            q_2.e(binding.overlayThumb)

                            binding.tvGuide.text =
                                getString(R.string.msg_cannot_add_music)
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                studioViewModel.isPlaying.collect { playing ->
                    binding.btnPlayPause.setImageResource(
                        if (playing) R.drawable.ic_seekbar_pause else R.drawable.ic_seekbar_play
                    )
                }
            }
        }

        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null item shows a total time of 0.
                studioViewModel.currentAudio.collect { item ->
                    binding.tvTotalTime.text = (item?.duration ?: 0L).formatDuration()
                }
            }
        }

        p_2.f(this).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Positions are dropped during a drag, so only the user's value drives the label
                // until release.
                studioViewModel.playbackPosition.collect { position ->
                    if (isSeeking) return@collect
                    binding.seekBarVideo.progress = position.toInt()
                    binding.tvCurrentTime.text = position.formatDuration()
                }
            }
        }
    }

    override fun onInitListeners() {
        binding.toolBar.setOnClickBackListener {
            onBackInvoked()
        }

        binding.setAsRingtone.setThrottledClickListener {
            val savedAudioFile = File(exportViewModel.resultPath ?: "")
            // Changing the ringtone needs the write-settings permission. Without it, the system
            // settings screen for this package opens, and the result comes back under
            // INT_REQUEST_CODE.
            if (Settings.System.canWrite(this)) {
                studioViewModel.setAsRingtone(this, savedAudioFile)
            } else {
                pendingRingtoneFile = savedAudioFile
                val intent =
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                        data = Uri.parse("package:com.calmedor.videomaker")
                    }
                startActivityForResult(intent, INT_REQUEST_CODE)
            }
        }

        binding.btnDelete.setThrottledClickListener {
            // Playback is paused before the dialog appears. The deletion itself is handled by
            // ExtractAudioDeleteCallback.
            if (studioViewModel.isPlaying.value) {
                studioViewModel.togglePlayback(applicationContext)
            }

            MessageDialog(
                this,
                R.drawable.ic_delete_circle,
                getString(R.string.lbl_delete),
                getString(R.string.msg_delete_file),
                getString(R.string.dialog_ok),
                getString(R.string.lbl_dialog_cancel),
                true,
                ExtractAudioDeleteCallback(this)
            ).apply {
                setCancelable(true)
                show()
            }
        }


        // Pauses playback, then shares the result through a file uri from AppUtils. Nothing
        // happens while resultPath is null.
        binding.btnShare.setThrottledClickListener {
            if (studioViewModel.isPlaying.value) {
                studioViewModel.togglePlayback(applicationContext)
            }
            exportViewModel.resultPath?.let {
                ShareCompat.IntentBuilder(this)
                    .addStream(AppUtils.getFileUri(this, it))
                    .setType("audio/mp3")
                    .setChooserTitle("Share audio...")
                    .startChooser()
            }
        }

        binding.seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress set by the position collector arrives with fromUser false, so it never
                // enters seeking mode or feeds back into seekTo.
                if (fromUser) {
                    isSeeking = true
                    seekPosition = progress
                    binding.tvCurrentTime.text = progress.toLong().formatDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Sends a single seek on release instead of one seek per drag step. isSeeking is
            // cleared first, so position updates resume right after.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isSeeking) {
                    isSeeking = false
                    studioViewModel.seekTo(
                        applicationContext,
                        seekPosition,
                        true
                    )
                }
            }
        })

        binding.btnPlayPause.setThrottledClickListener {
            studioViewModel.togglePlayback(this)
        }
    }

    /**
     * Example: if an interstitial is loaded and pendingResume is false, the action is handed to
     * ExtractAudioAfterAdAction. Otherwise it runs immediately, so navigation never waits for an
     * ad that is not ready.
     */
    fun runAfterAd(action: () -> Unit) {
        if (InterstitialLoader.Holder.INSTANCE.isLoaded() && !pendingResume) {
            ExtractAudioAfterAdAction(action).invoke()
        } else {
            action()
        }
    }

    /**
     * Drops the banner callback so a load that finishes while paused does not touch this screen,
     * and stops playback when leaving.
     */
    override fun onPause() {
        super.onPause()
        BannerAdManager.Holder.instance.onLoadedListener = null
        if (studioViewModel.isPlaying.value) {
            studioViewModel.togglePlayback(applicationContext)
        }
    }

    /**
     * Shows a banner that is already loaded, or registers a callback to show it later. Both paths
     * check _binding for null before using the ad frame.
     */
    override fun onResume() {
        super.onResume()
        val bannerAdManager = BannerAdManager.Holder.instance
        if (bannerAdManager.isLoaded()) {
            _binding?.nativeAds?.let {
                BannerAdManager.showAd(it)
            }
        } else {
            bannerAdManager.onLoadedListener = {
                _binding?.nativeAds?.let { frame ->
                    BannerAdManager.showAd(frame)
                }
            }
        }
    }

    /**
     * While exporting, back asks for confirmation, and OK cancels the export and finishes.
     * ERROR_MUSIC cancels and finishes with no ad. Every other state opens Home through runAfterAd
     * without finishing this activity.
     */
    override fun onBackInvoked() {
        if (exportViewModel.exportState.value == ExportStatus.EXPORTING) {
            MessageDialog(
                this,
                R.drawable.ic_confirm,
                getString(R.string.lbl_confirm),
                getString(R.string.msg_cancel_extract_audio),
                getString(R.string.dialog_ok),
                getString(R.string.lbl_dialog_cancel),
                true,
                object : MessageDialog.ButtonListener {
                    override fun onPositive() {
                        exportViewModel.cancelExport()
                        finishWithResult()
                    }

                    override fun onNegative() {}
                }
            ).apply {
                setCancelable(true)
                show()
            }
            return
        }

        if (exportViewModel.exportState.value == ExportStatus.ERROR_MUSIC) {
            exportViewModel.cancelExport()
            finishWithResult()
            return
        }

        runAfterAd {
            startActivity(
                Intent(this, Home::class.java)
            )
        }
    }

    /**
     * Requests a new banner load, then returns RESULT_OK with an empty intent to the caller.
     */
    fun finishWithResult() {
        BannerAdManager.Holder.instance.load(applicationContext)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }


    /**
     * resultCode is not used. The permission is rechecked with canWrite, and the stored file is
     * applied only if access was granted.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INT_REQUEST_CODE) {
            if (Settings.System.canWrite(this)) {
                pendingRingtoneFile?.let { studioViewModel.setAsRingtone(this, it) }
            }
        }
    }

    /**
     * Keeps the pending ringtone path in case the process is killed while the settings screen is
     * open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingRingtoneFile?.let { outState.putString(KEY_PENDING_RINGTONE, it.path) }
    }

    /**
     * Rebuilds the pending file from the saved path so onActivityResult can still apply it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString(KEY_PENDING_RINGTONE)?.let { pendingRingtoneFile = File(it) }
    }

    companion object {
        /**
         * Request code shared by the write-settings launch and the check in onActivityResult.
         */
        const val INT_REQUEST_CODE = 100

        private const val KEY_PENDING_RINGTONE = "pending_ringtone_path"
    }
}
