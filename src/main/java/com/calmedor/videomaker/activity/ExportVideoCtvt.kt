/*
 * Shows the progress and result of a video export and lets the user play it, share it or start
 * another project once it is done. onInitViews reads the mode flags and starts the view model's
 * save. onInitListeners then collects three view-model streams: file paths that refresh the
 * preview image, percentages for the progress label, and export states that switch the screen
 * between its progress, success and error layouts. The view model's resultPath is the shared
 * output read by the play, share and back handlers, and checkExportBusy holds sharing back until
 * the export has finished. Banner and interstitial ad singletons are wired in around resume, pause
 * and navigation.
 */
package com.calmedor.videomaker.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.q_2
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.calmedor.core.model.AppMediaItem
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.ExportVM
import app.ads.BannerAdManager
import app.ads.InterstitialLoader
import app.binding.ProgressScreenBinding
import app.dialog.MessageDialog
import app.editor.ExportStatus
import app.listeners.InjectableActivityBase
import app.network.check.setThrottledClickListener
import app.util.AppUtils
import app.core.extension.ActivityNavigator
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

class ExportVideoCtvt : InjectableActivityBase<ProgressScreenBinding>() {

    /**
     * Obtained through viewModels(), so it survives configuration changes; it runs the export and
     * exposes resultPath and the streams collected below.
     */
    private val viewModel: ExportVM by viewModels()

    /**
     * Mode flags, set once in onInitViews from the launching bundle; btnMakeAnother checks them in
     * the order edit, cut, speed and uses the first one that is true.
     */
    private var isEditMode = false
    private var isCutMode = false
    private var isSpeedMode = false
    /**
     * Last preview URI loaded. It is used as the Glide thumbnail for the next path so the new
     * frame cross-fades over the previous one, and it is null until the first path arrives.
     */
    private var thumbnailUri: Uri? = null

    override fun createBinding(): ProgressScreenBinding =
        ProgressScreenBinding.inflate(layoutInflater)

    override fun onInitComponents() {
        // Each of these buttons passes a fixed package name to shareToPackage, which checks the
        // export state before sharing.
        binding.groupFacebook.setThrottledClickListener { shareToPackage("com.facebook.katana") }
        binding.groupInstagram.setThrottledClickListener { shareToPackage("com.instagram.android") }
        binding.groupYoutube.setThrottledClickListener { shareToPackage("com.google.android.youtube") }
        binding.groupTiktok.setThrottledClickListener { shareToPackage("com.ss.android.ugc.trill") }
        binding.groupMore.setThrottledClickListener {
            // Shares through the system chooser with any app that accepts video/mp4;
            // checkExportBusy shows a snackbar and stops here while the export is running or no
            // result exists, and nothing happens if no content URI can be made for the path.
            if (checkExportBusy()) return@setThrottledClickListener
            viewModel.resultPath?.let { path ->
                AppUtils.getFileUri(this@ExportVideoCtvt, path)?.let { uri ->
                    ShareCompat.IntentBuilder(this)
                        .addStream(uri)
                        .setType("video/mp4")
                        .setChooserTitle(getString(R.string.share_video))
                        .startChooser()
                }
            }
        }
        binding.toolBar.setOnClickBackListener { onBackInvoked() }
        binding.ivPlay.setThrottledClickListener {
            // Runs only for a non-empty result path.
            viewModel.resultPath?.takeIf { it.isNotEmpty() }?.let {
                // Duration is the metadata string in milliseconds; any failure yields null, which
                // becomes 0L in the media item.
                val duration = try {
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(viewModel.resultPath)
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        } finally {
                            // Released in finally so the retriever is freed even when
                            // setDataSource or extraction throws.
                            release()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val fileName = File(viewModel.resultPath).name
                // The title is the file name cut at its last ".mp4", so "clip.mp4" gives "clip".
                val videoTitle = fileName.substring(0, fileName.lastIndexOf(".mp4"))
                startActivity(
                    Intent(this, VideoPlayerCtvt::class.java).apply {
                        putExtra(
                            "extra_video_preview",
                            AppMediaItem(videoTitle, viewModel.resultPath, duration?.toLong() ?: 0L, false, 0L, true)
                        )
                        putExtra("extra_show_ads_full", true)
                    }
                )
            }
        }
        binding.btnMakeAnother.setThrottledClickListener {
            // Every branch starts PickPhotoActivity as a new task with make_another set. The edit,
            // cut and speed modes also set pick_video, and cut and speed each add their own
            // TYPE_CLICK_NEXT value.
            when {
                isEditMode -> ActivityNavigator.startActivityNewTask(
                    this, PickPhotoActivity(), Bundle().apply {
                        putBoolean("make_another", true)
                        putBoolean("pick_video", true)
                    }
                )

                isCutMode -> ActivityNavigator.startActivityNewTask(
                    this, PickPhotoActivity(), Bundle().apply {
                        putBoolean("make_another", true)
                        putBoolean("pick_video", true)
                        putInt("TYPE_CLICK_NEXT", 4)
                    }
                )

                isSpeedMode -> ActivityNavigator.startActivityNewTask(
                    this,
                    PickPhotoActivity(),
                    Bundle().apply {
                        putBoolean("make_another", true)
                        putBoolean("pick_video", true)
                        putInt("TYPE_CLICK_NEXT", 6)
                    }
                )

                else -> ActivityNavigator.startActivityNewTask(
                    this, PickPhotoActivity(), Bundle().apply {
                        putBoolean("make_another", true)
                    }
                )
            }
        }
    }


    override fun onInitViews() {
        q_2.i(this)
        // Cleared here so the check in showInterstitialThen starts from false on this screen.
        pendingResume = false
        // A missing bundle leaves every mode flag false, which sends btnMakeAnother to its default
        // branch.
        val bundle = intent.getBundleExtra("key_bundle")
        isEditMode = bundle?.getBoolean("IS_EDIT_VIDEO", false) ?: false
        isCutMode = bundle?.getBoolean("IS_CUT_VIDEO", false) ?: false
        bundle?.getBoolean("IS_EXTRACT_AUDIO", false)
        isSpeedMode = bundle?.getBoolean("IS_SPEED_VIDEO", false) ?: false
        // Starts the export; the streams collected in onInitListeners report its progress and
        // result.
        viewModel.saveVideo(applicationContext)
        val interstitialLoader = InterstitialLoader.Holder.INSTANCE
        // The shared loader's loading flag is set before the load starts, so entering this screen
        // again while a load is in flight does not begin another one.
        if (!interstitialLoader.loading) {
            interstitialLoader.loading = true
            interstitialLoader.loadInterstitial(applicationContext)
        }
    }

    override fun onInitListeners() {
        // Each collector runs only while the activity is at least STARTED and is restarted when it
        // returns there.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.statusMessage.collect {
                    // Empty paths are ignored. A non-empty one is loaded center-cropped with a
                    // 1000 ms cross-fade, using the previous URI as the thumbnail, or the same URI
                    // the first time.
                    if (it.isNotEmpty()) {
                        val options = RequestOptions().centerCrop()
                        val fileUri = AppUtils.getFileUri(this@ExportVideoCtvt, it)
                        Glide.with(this@ExportVideoCtvt).load(fileUri)
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .thumbnail(Glide.with(this@ExportVideoCtvt).load(thumbnailUri ?: fileUri).apply(options))
                            .apply(options)
                            .into(binding.ivVideoCreate)
                        // Remembered after the request is built so the next update uses this image
                        // as its thumbnail.
                        thumbnailUri = fileUri
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressPercent.collect {
                    // Formats the value with a literal percent sign, so 42 shows as "42%".
                    binding.tvProgress.text = String.format(
                        Locale.getDefault(),
                        "%d%%",
                        it
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exportState.collect {
                    when (it) {
                        // On success the guide text shows the saved path, and the toolbar's saved
                        // state gets a handler that goes home after the interstitial step.
                        ExportStatus.SUCCESS -> {
                            binding.apply {
                                q_2.n(tvShareTo)
                                q_2.e(tvProgress)
                                q_2.n(listButtonShare)

                                q_2.n(ivPlay)
                                q_2.n(btnMakeAnother)

                                q_2.e(overlayThumb)
                                q_2.e(progressBar)
                                q_2.e(nativeAds)

                                tvGuide.text = viewModel.resultPath
                                tvGuide.isSelected = true
                                toolBar.showSavedState {
                                    showInterstitialThen { ExportVideoGoHomeAction(this@ExportVideoCtvt).invoke() }
                                }
                            }

                            // Reset to NONE after handling. When collection restarts on returning
                            // to STARTED and receives the current value again, the success branch
                            // does not run a second time, and the back button then takes its else
                            // branch.
                            viewModel.exportState.value = ExportStatus.NONE
                        }

                        // The error branches differ: ERROR shows a snackbar and does not touch
                        // progressBar, ERROR_MUSIC shows a toast, and ERROR_CHANNEL only sets the
                        // guide text. None of them resets the state, so back on ERROR_MUSIC
                        // cancels and finishes.
                        ExportStatus.ERROR -> {
                            binding.apply {
                                q_2.e(tvProgress)
                                q_2.e(tvShareTo)
                                q_2.e(ivPlay)
                                q_2.e(listButtonShare)
                                q_2.e(overlayThumb)
                                tvGuide.text = getString(R.string.msg_err_generate_video_failed)
                                Snackbar.make(
                                    root,
                                    getString(R.string.msg_err_generate_video_failed), Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        ExportStatus.ERROR_MUSIC -> {
                            binding.apply {
                                q_2.e(tvProgress)
                                q_2.e(progressBar)
                                q_2.e(tvShareTo)
                                q_2.e(ivPlay)
                                q_2.e(listButtonShare)
                                q_2.e(overlayThumb)
                                tvGuide.text =
                                    getString(R.string.msg_err_generate_video_music_failed)
                                Toast.makeText(
                                    applicationContext,
                                    R.string.msg_err_generate_video_music_failed,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        ExportStatus.ERROR_CHANNEL -> {
                            binding.apply {
                                q_2.e(tvProgress)
                                q_2.e(progressBar)
                                q_2.e(tvShareTo)
                                q_2.e(ivPlay)
                                q_2.e(listButtonShare)
                                q_2.e(overlayThumb)
                                tvGuide.text =
                                    getString(R.string.msg_cannot_add_music)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }


    override fun onBackInvoked() {
        // Back behaviour follows the current export state. While exporting, the user must confirm
        // cancelling; ERROR_MUSIC cancels and finishes at once; any other state goes to Home
        // through the interstitial step.
        when (viewModel.exportState.value) {
            ExportStatus.EXPORTING -> {
                MessageDialog(
                    this,
                    R.drawable.ic_confirm,
                    getString(R.string.lbl_confirm),
                    getString(R.string.msg_cancel_export_video),
                    getString(R.string.dialog_ok),
                    getString(R.string.lbl_dialog_cancel),
                    true,
                    object : MessageDialog.ButtonListener {
                        // Cancels the export in the view model, then finishes with RESULT_OK.
                        override fun onPositive() {
                            viewModel.cancelExport()
                            finishWithResult()
                        }

                        // Choosing cancel does nothing, so the export goes on.
                        override fun onNegative() {}
                    }).apply {
                    setCancelable(true)
                    show()
                }
            }

            ExportStatus.ERROR_MUSIC -> {
                viewModel.cancelExport()
                finishWithResult()
            }

            else -> {
                showInterstitialThen {
                    startActivity(
                        Intent(this, Home::class.java)
                    )
                }
            }
        }
    }


    private fun shareToPackage(packageName: String) {
        if (checkExportBusy()) return
        // A launch intent is the test for whether the app is installed; if there is none, its
        // store page is opened with ACTION_VIEW instead.
        if (packageManager.getLaunchIntentForPackage(packageName) != null) {
            try {
                // Sends the result URI to that one package through a chooser, granting read access
                // to the URI. resultPath is non-null here because checkExportBusy returned false.
                startActivity(Intent().apply {
                    action = Intent.ACTION_SEND
                    setPackage(packageName)
                    type = "video/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(
                        Intent.EXTRA_STREAM,
                        AppUtils.getFileUri(this@ExportVideoCtvt, viewModel.resultPath.orEmpty())
                    )
                }.let {
                    Intent.createChooser(
                        it,
                        getString(R.string.share_video)
                    )
                })
            } catch (e: Exception) {
            }
        } else {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }


    /**
     * Returns true, after showing a snackbar, when sharing must not go ahead. The overlay check
     * comes first: it stays visible until a success or error state is handled, so a running export
     * reports "wait" rather than "export first".
     */
    private fun checkExportBusy(): Boolean {
        if (binding.overlayThumb.visibility == View.VISIBLE) {
            Snackbar.make(binding.root, getString(R.string.msg_wait_generating), Snackbar.LENGTH_SHORT).show()
            return true
        }
        if (viewModel.resultPath == null) {
            Snackbar.make(binding.root, getString(R.string.msg_err_export_video_before), Snackbar.LENGTH_SHORT).show()
            return true
        }
        return false
    }


    /**
     * The banner is shown now if it is loaded; otherwise a listener on the shared manager shows it
     * when loading finishes.
     */
    override fun onResume() {
        super.onResume()
        val bannerAdManager = BannerAdManager.Holder.instance
        if (bannerAdManager.isLoaded()) {
            binding?.nativeAds?.let { BannerAdManager.showAd(it) }
        } else {
            // Show the ad once it has finished loading
            bannerAdManager.onLoadedListener = {
                binding?.nativeAds?.let { BannerAdManager.showAd(it) }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Cleared on pause so the shared manager keeps no callback into this paused activity's
        // views.
        BannerAdManager.Holder.instance.onLoadedListener = null
    }


    private fun showInterstitialThen(action: () -> Unit) {
        // Runs the action in both branches; when an interstitial is loaded and pendingResume is
        // false, it goes through runOnUiThread.
        if (InterstitialLoader.Holder.INSTANCE.isLoaded() && !pendingResume) {
            val onAdClosed: () -> Unit = { runOnUiThread { action() } }
            onAdClosed()
        } else {
            action()
        }
    }


    private fun finishWithResult() {
        // Cleans the shared banner manager, then returns RESULT_OK with an empty intent to the
        // caller before finishing.
        BannerAdManager.Holder.instance.clean(applicationContext)
        setResult(RESULT_OK, Intent())
        finish()
    }
}
