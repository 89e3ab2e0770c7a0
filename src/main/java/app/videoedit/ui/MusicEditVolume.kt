/*
 * Lets the user preview and adjust the volume, speed and trimmed range of the current audio item,
 * using a fragment-scoped music view model seeded from the activity-scoped video view model.
 * setupControls first installs the state collectors and widget listeners, then loads the item,
 * speed and volume into the local editor. From then on, user input flows from the widgets into the
 * local editor and its state, and state flows back onto the seek bars. observeData keeps the local
 * preview from playing alongside the video or during sticker editing, and keeps the play/pause
 * button in step with the local playing flag.
 */
package app.videoedit.ui

import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.editor.PlayPositionSyncAction
import app.editor.TrimRangeHandler
import app.listeners.ActionClickHandler
import app.listeners.ActivityMixObserver
import app.listeners.LiveDataObserver
import app.listeners.ObserverEventCallback
import app.network.check.setThrottledClickListener
import app.base.BaseBindingFragment
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmMsvMusicSpeedVolBinding
import com.calmedor.videomaker.viewmodel.EditMusicEditVM
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.launch

/**
 * Fragment for editing the volume, speed and trimmed range of a music track.
 */
class MusicEditVolume : BaseBindingFragment<FrgmMsvMusicSpeedVolBinding>(FrgmMsvMusicSpeedVolBinding::inflate) {

    companion object {
        const val INDEX_ZERO = 0
    }

    /**
     * Shared with the activity, so it holds the audio item, speed, volume and name that the
     * preview starts from.
     */
    val videoViewModel: VMVideoEdit by activityViewModels()
    /**
     * Scoped to this fragment, so preview state such as speed, volume and playing flag is separate
     * from the video's.
     */
    val musicEditViewModel: EditMusicEditVM by viewModels()

    override fun setupViews() {
        binding.btnApply.setOnClickListener(ActionClickHandler(this, 4))
    }

    override fun setupControls() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Volume 0.0..1.0 becomes progress 0..100, e.g. 0.75 gives 75.
            musicEditViewModel.startVolume.collect { volume ->
                binding.seekBarVolume.progress = (volume * 100).toInt()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The speed maps back from 0.5..2.0 to progress 0..100. For example, speed 1.0 gives
            // (0.5 / 1.5 * 100), which becomes progress 33.
            musicEditViewModel.speed.collect { speed ->
                binding.seekBarSpeed.progress = ((speed - 0.5f) / 1.5f * 100).toInt()
            }
        }
        // Installed before trimRange gets its first value, which is set further down.
        musicEditViewModel.trimRange.observe(viewLifecycleOwner, ActivityMixObserver(TrimRangeCallback(this), 5))

        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress 40 gives volume 0.4, which goes to the editor and to startVolume,
                    // so the collector above writes back the same progress.
                    val volume = progress / 100f
                    with(musicEditViewModel) { musicEditor.setVolume(volume); startVolume.value = volume }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }
            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        })

        binding.seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps progress 0..100 to 0.5..2.0, truncated to one decimal
                    val speed = ((progress / 100f * 1.5f + 0.5f) * 10).toInt() / 10f
                    // Both players pause before the speed changes, so neither keeps playing at a
                    // stale rate.
                    musicEditViewModel.pausePlayback()
                    videoViewModel.pausePlayback()
                    musicEditViewModel.setSpeed(speed)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                musicEditViewModel.pausePlayback()
                videoViewModel.pausePlayback()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // The item, speed and volume are read after the listeners above are attached, so the state
        // flows they set reach the widgets through the collectors.
        val currentItem = videoViewModel.audioEditor.currentItem.fullCopy()
        val speed = videoViewModel.audioSpeed.value
        val volume = videoViewModel.audioVolume.value
        with(musicEditViewModel) {
            musicEditor.loadItem(currentItem.copy(), false)
            // The end and progress callbacks both receive the music view model; onProgress is
            // attached only after the ranges and trimRange are set.
            musicEditor.onEnd = PlayPositionSyncAction(this)
            setSpeed(speed)
            musicEditor.setVolume(volume)
            startVolume.value = volume
            musicEditor.setPlaybackRange(currentItem.audioStartTime, currentItem.audioEndTime)
            musicEditor.setAudioRange(currentItem.audioStartTime, currentItem.audioEndTime)
            // The trim range starts at zero and runs to the item's durationMusicReady.
            trimRange.value = Pair(0L, currentItem.durationMusicReady)
            musicEditor.onProgress = TrimRangeHandler(this)
        }

        // The handles start at the item's current audio start and end, inside its full duration.
        binding.musicSeekBar.setRange(
            currentItem.audioStartTime,
            currentItem.audioEndTime,
            currentItem.duration
        )
        binding.musicSeekBar.showTimeText = false // Hide the seek bar's time labels
        binding.musicSeekBar.setStartChange {
            musicEditViewModel.pausePlayback()
            videoViewModel.pausePlayback()
        }

        // A new range replaces both the playback and audio ranges, then restarts the preview and
        // marks it playing so the button updates.
        binding.musicSeekBar.setChangeTimeRange { start, end ->
            musicEditViewModel.pausePlayback()
            musicEditViewModel.musicEditor.setPlaybackRange(start, end)
            musicEditViewModel.musicEditor.setAudioRange(start, end)
            musicEditViewModel.musicEditor.play()
            musicEditViewModel.isPlaying.value = true
        }

        binding.ivPausePlay.setThrottledClickListener {
            musicEditViewModel.apply {
                // A null flag counts as not playing, so the first tap starts playback.
                val playing = isPlaying.value == true
                isPlaying.value = !playing
                if (playing) musicEditor.pause() else musicEditor.play()
            }
        }
        binding.background.setOnClickListener(NoOpClickListener.INSTANCE)
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An empty name falls back to the default music label.
                videoViewModel.audioName.collect { audioName ->
                    binding.tvName.text = audioName.ifEmpty { getString(R.string.music_default) }
                }
            }
        }
        // When the sticker edit event carries true, the music preview pauses.
        videoViewModel.stickerEditEvent.observe(viewLifecycleOwner, ObserverEventCallback({ shown ->
            if (shown == true) musicEditViewModel.pausePlayback()
        }, 4))
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values are collected without being handled
                videoViewModel.audioPath.collect { }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Video playback pauses the music preview, so the two never play together.
                videoViewModel.isPlaying.collect { playing ->
                    if (playing) musicEditViewModel.pausePlayback()
                }
            }
        }
        // A null flag leaves the button unselected.
        musicEditViewModel.isPlaying.observe(viewLifecycleOwner, LiveDataObserver({ isPlaying ->
            binding.ivPausePlay.setSelected(isPlaying == true)
        }, 5))
    }

}
