package com.calmedor.videomaker.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.slideshow.DataSave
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
    val startTime = MutableLiveData(0L)
    val endTime = MutableLiveData(0L)
    val totalDuration = MutableLiveData(0L)

    var videoPath = ""
    var duration = 0

    val mainHandler = Handler(Looper.getMainLooper())

    fun loadVideo(path: String, duration: Int) {
        videoPath = path
        this.duration = duration
        // Resets the range to the whole video, from 0 to duration, and seeks to 0 without playing.
        setTrimRange(0, duration.toLong())

        exoPlayerVideo.release()
        exoPlayerVideo.loadVideo(path, true)
        exoPlayerVideo.exoPlayer?.o0(1f)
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


    fun seekBy(time: Int, playAfterSeek: Boolean) {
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

}
