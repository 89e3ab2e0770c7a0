/*
 * Plays one video passed in the launch intent and lays a fading control overlay over it.
 * createBinding inflates the layout and binds its views. onInitViews loads the item's path into
 * the view model's player, starts playback and its timer, attaches that player to the PlayerView
 * and starts an interstitial load if none is cached. onInitListeners mirrors the view model's
 * LiveData into the seek bar, time labels, title and play button. toggleOverlay fades the controls
 * and uses mainHandler to delay hiding the group, and onPause stops playback when it is running.
 */
package com.calmedor.videomaker.activity

import app.ads.InterstitialLoader
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.listeners.BaseInjectVideoPlayerActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.AppMediaItem
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.VMVidPlayer
import databinding.VideoPlayerCtvtBinding
import app.settings.TimeUtils

class VideoPlayerCtvt : BaseInjectVideoPlayerActivity<VideoPlayerCtvtBinding>(), Player.Listener {

    /**
     * Scoped to this activity by viewModels(); playback state and the player object live here, not
     * in the activity.
     */
    val player: VMVidPlayer by viewModels()

    // Binds every required child view; the first one missing is reported by its resource name.
    override fun createBinding(): VideoPlayerCtvtBinding {
        val view = layoutInflater.inflate(R.layout.video_player_ctvt, null, false)
        // id is reassigned before each lookup, so when one returns null and return@run leaves the
        // block, the throw below names exactly that view.
        var id = R.id.btnFastForward
        run {
            val btnFastForward =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.btnPlayPause
            val btnPlayPause =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.btnRotate
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.btnSlowForward
            val btnSlowForward =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.groupOverlay
            val groupOverlay = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.header
            val header = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.playerView
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, id) ?: return@run
            id = R.id.seekBarVideo
            val seekBarVideo = ViewBindings.findChildViewById<SeekBar>(view, id) ?: return@run
            id = R.id.tvCurrentTime
            val tvCurrentTime =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.tvTitleVideo
            val tvTitleVideo =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.tvTotalTime
            val tvTotalTime =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.viewOverlay
            val viewOverlay = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            return VideoPlayerCtvtBinding(
                view as ConstraintLayout,
                btnFastForward,
                btnPlayPause,
                btnSlowForward,
                groupOverlay,
                header,
                ivBack,
                playerView,
                seekBarVideo,
                tvCurrentTime,
                tvTitleVideo,
                tvTotalTime,
                viewOverlay
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onInitComponents() = with(binding) {
        btnFastForward.setOnClickListener { player.fastForward() }
        btnSlowForward.setOnClickListener { player.rewind() }
        btnPlayPause.setOnClickListener { player.togglePlayback() }
        ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags (f true) seek. Progress set from the position observer arrives with
            // f false, so it never seeks back into the player. Progress shares units with
            // media.duration, so it goes straight to seekTo.
            override fun onProgressChanged(s: SeekBar, p: Int, f: Boolean) = if (f) with(player) {
                scheduleHideControls()
                seekTo(p.toLong())
            } else Unit

            override fun onStartTrackingTouch(s: SeekBar?) = Unit
            override fun onStopTrackingTouch(s: SeekBar?) = Unit
        })
        // Tapping anywhere on the root shows or hides the controls.
        root.setOnClickListener { toggleOverlay() }
    }

    override fun onInitViews() {
        enableEdgeToEdge()
        // Without this extra the method stops here: nothing is loaded, the PlayerView gets no
        // player and no ad load starts.
        val item = intent.getParcelableExtra<AppMediaItem>("extra_video_preview") ?: return
        intent.getBooleanExtra("extra_show_ads_full", false)
        with(player) {
            currentMedia.value = item
            val path = item.path
            // With a null path the title and duration still appear through currentMedia, but no
            // video loads and the timer is not started.
            if (path != null) {
                videoPlayer.loadVideo(path, false)
                videoPlayer.player?.addListener(this)
                videoPlayer.player?.volume = 1f
                videoPlayer.setPlaying(true)
                // Mirrors the started playback into LiveData so the play button shows the playing
                // state.
                playingState.value = true
                startTimer()
            }
        }
        binding.playerView.player = player.videoPlayer.player
        val loader = InterstitialLoader.Holder.INSTANCE
        // Skips a second request while one is in flight or an ad is already held; loading is set
        // before the call so a re-entry sees it.
        if (!loader.loading && loader.interstitialAd == null) {
            loader.loading = true
            loader.loadInterstitial(applicationContext)
        }
    }

    override fun onInitListeners() = with(player) {
        playingState.observe(this@VideoPlayerCtvt) { isPlaying ->
            binding.btnPlayPause.isSelected = isPlaying == true
        }
        position.observe(this@VideoPlayerCtvt) { duration ->
            with(binding) {
                seekBarVideo.progress = duration.toInt()
                tvCurrentTime.text = TimeUtils.formatDuration(duration)
            }
        }
        endEvent.observe(this@VideoPlayerCtvt) { isEnded ->
            val appearDisappear = binding.groupOverlay.isVisible
            // Toggles only when visibility disagrees with the end state. For example, ended true
            // with the overlay hidden shows it, and ended false with it visible hides it.
            if ((!appearDisappear && isEnded == true) || (isEnded == false && appearDisappear)) toggleOverlay()
        }
        currentMedia.observe(this@VideoPlayerCtvt) { media ->
            with(binding) {
                tvTitleVideo.text = media.title
                tvTitleVideo.isSelected = true
            }
            // The nullable accessor makes this part a no-op if the binding is already gone.
            _binding?.apply {
                seekBarVideo.max = media.duration.toInt()
                tvTotalTime.text = TimeUtils.formatDuration(media.duration)
            }
        }
    }

    fun toggleOverlay() = with(binding) {
        // Drops every pending mainHandler callback, including a delayed GONE from an earlier
        // fade-out. Without this, tapping again within 300 ms could hide the overlay right after
        // it reappears.
        mainHandler.removeCallbacksAndMessages(null)
        val controlViews = listOf(
            header,
            btnFastForward,
            btnSlowForward,
            btnPlayPause,
            viewOverlay,
            seekBarVideo,
            tvTotalTime,
            tvCurrentTime
        )

        val animators = mutableListOf<ObjectAnimator>()
        val appearDisappear = groupOverlay.isVisible
        // A visible group fades every control from 1 to 0. A hidden group fades from 0 to 1 and
        // asks the view model to schedule hiding again.
        if (appearDisappear) {
            controlViews.forEach {
                it.alpha = 1f
                animators.add(ObjectAnimator.ofFloat(it, "alpha", 1f, 0f))
            }
        } else {
            controlViews.forEach {
                it.alpha = 0f
                animators.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
            }
            player.scheduleHideControls()
        }

        AnimatorSet().apply {
            // When fading out, GONE is applied after 300 ms, the default ObjectAnimator duration,
            // so the fade is seen before the group disappears. When fading in, VISIBLE is set at
            // once.
            groupOverlay.isVisible.apply {
                if (this) {
                    mainHandler.postDelayed(
                        {
                            groupOverlay.visibility = if (this) View.GONE else View.VISIBLE
                        }, 300
                    )
                } else groupOverlay.visibility = if (this) View.GONE else View.VISIBLE
            }
            playTogether(*animators.toTypedArray())
        }.start()
    }

    override fun onBackInvoked() {
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onPause() {
        super.onPause()
        with(player) {
            // Guarded by isPlaying, so a toggle here only ever pauses and never starts a paused
            // video.
            if (isPlaying()) togglePlayback()
        }
    }
}
