package com.calmedor.videomaker.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.slideshow.DataSave
import app.slideshow.EditMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.player.VideoPlayer

/**
 * Playback loops inside trimRange. Positions are in milliseconds, matching delay and postDelayed.
 */
class CutVideoViewModel(val dataSave: DataSave, val exoPlayerVideo: VideoPlayer) :
    ViewModel() {

    val isSeeking = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    var playJob: Job? = null
    val trimRange = MutableLiveData(Pair(0L, 0L))
    val currentPosition = MutableLiveData(0L)
    @JvmField val startTime = MutableLiveData(0L)
    @JvmField val endTime = MutableLiveData(0L)
    val totalDuration = MutableLiveData(0L)

    var videoPath = ""
    @JvmField var duration = 0

    /** The audio screen's name for the duration. */
    val videoDuration get() = duration

    /** False while an extraction is being handed on, so taps on the player do not start it. */
    var canPlay = true

    /** The audio screen's output choice: MP3 when selected. */
    val isBlockSelected = MutableStateFlow(true)

    /** True when the chosen range is not the whole video. */
    val isCut get() = startTime.value != 0L || endTime.value != duration.toLong()

    val mainHandler = Handler(Looper.getMainLooper())

    fun loadVideo(path: String, duration: Int) {
        videoPath = path
        this.duration = duration
        // Resets the range to the whole video, from 0 to duration, and seeks to 0 without playing.
        setTrimRange(0, duration.toLong())

        exoPlayerVideo.release()
        exoPlayerVideo.loadVideo(path, true)
        exoPlayerVideo.player?.volume = 1f
        currentPosition.value = 0L
        totalDuration.value = duration.toLong()

        exoPlayerVideo.setPlaying(false)
        pauseVideo()
    }

    fun setTrimRange(s: Long, e: Long) {
        startTime.value = s
        endTime.value = e
        trimRange.value = Pair(s, e)
        seekVideo(s.toInt(), false)
    }

    fun pauseVideo() {
        playJob?.cancel()
        // Also drops any loop-back seek posted by playVideo.
        mainHandler.removeCallbacksAndMessages(null)
        isPlaying.value = false
        exoPlayerVideo.setPlaying(false)
    }

    fun playVideo() {
        if (!canPlay) return
        isPlaying.value = true
        exoPlayerVideo.setPlaying(true)

        // The range is read once per play, so changing it during playback only takes effect on the
        // next play.
        val endMs = trimRange.value?.second ?: 0L
        val startMs = (trimRange.value?.first ?: 0L).toInt()

        // Polls about every 30 ms. Once the position passes endMs, playback pauses and returns to
        // start.
        playJob = viewModelScope.launch {
            if (!isActive) return@launch
            delay(30)
            while (true) {
                currentPosition.value = exoPlayerVideo.getPosition()
                if (exoPlayerVideo.getPosition() > endMs) {
                    pauseVideo()
                    seekVideo(startMs, false)
                }
                if (!isActive) return@launch
                delay(30)
            }
        }
        // For example, with endMs 5000 and position 3200, a seek to start and replay is posted
        // 1800 ms later. At or past the end, it happens at once.
        val delayMs = (endMs - exoPlayerVideo.getPosition()).coerceAtLeast(0)
        if (delayMs == 0L) {
            seekVideo(startMs, playAfterSeek = true)
        } else {
            mainHandler.postDelayed({ seekVideo(startMs, true) }, delayMs)
        }
    }

    fun seekVideo(newPosition: Int, playAfterSeek: Boolean) {
        viewModelScope.launch {
            currentPosition.value = newPosition.toLong()
            exoPlayerVideo.seekTo(newPosition.toLong())

            // Every seek pauses first, which cancels the poll job and pending callbacks. Play
            // resumes only when requested.
            pauseVideo()
            isSeeking.value = false
            if (playAfterSeek) {
                playVideo()
            }
        }
    }


    fun seekBy(time: Int, playAfterSeek: Boolean = false) {
        // For example, 1000 + (-3000) clamps to 0. The clamp uses duration, not the trim range.
        seekVideo(((currentPosition.value ?: 0L) + time).coerceIn(0L, duration.toLong()).toInt(), playAfterSeek)
    }

    fun togglePlay() {
        playJob?.cancel()
        if (isPlaying.value) {
            pauseVideo()
        } else {
            playVideo()
        }
    }

    /**
     * Hands the audio of [path] between the range's ends, in seconds, to the export: the saving
     * screen runs it. [type] is the extension chosen on the audio screen.
     */
    fun cutVideo(path: String, type: String, range: Pair<Double, Double>) {
        dataSave.inputPath = path
        dataSave.editMode = EditMode.EXTRACT_AUDIO
        dataSave.startTime = (range.first * 1000).toLong()
        dataSave.endTime = (range.second * 1000).toLong()
    }

    // The audio screen's one-second steps keep at least three seconds between start and end and
    // stay within the video, as the cut screen's buttons do.
    fun addOneSecondMinTime() {
        val start = (startTime.value ?: 0L) + 1000
        val end = endTime.value ?: 0L
        if (start <= end - 3000) setTrimRange(start, end)
    }

    fun minusOneSecondMinTime() {
        setTrimRange(((startTime.value ?: 0L) - 1000).coerceAtLeast(0L), endTime.value ?: 0L)
    }

    fun addOneSecondMaxTime() {
        setTrimRange(startTime.value ?: 0L, ((endTime.value ?: 0L) + 1000).coerceAtMost(duration.toLong()))
    }

    fun minusOneSecondMaxTime() {
        val start = startTime.value ?: 0L
        val end = (endTime.value ?: 0L) - 1000
        if (end - 3000 >= start) setTrimRange(start, end)
    }
}
