/*
 * Plays a video preview at a chosen speed, keeping currentPosition and totalDuration in
 * speed-scaled time while the player works in source time. playVideo starts a coroutine that polls
 * the player every 30 ms and wraps to the start at the end. seekVideo converts back to source
 * time, stops playback and may restart it. stopPlayback is the shared stop path and cancels the
 * polling job.
 */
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

class SpeedVideoViewModel(val dataSave: DataSave, @JvmField val exoPlayerVideo: VideoPlayer) :
    ViewModel() {
    val isSeeking = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)
    var playJob: Job? = null

    val currentPosition = MutableLiveData(0L)
    val totalDuration = MutableLiveData(0L)


    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var playbackSpeed = 1f
    var videoPath = ""
    @JvmField var videoDuration = 0L
    var pendingSeek: Int = 0

    fun stopPlayback() {
        playJob?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        isPlaying.value = false
        exoPlayerVideo.setPlaying(false)
    }

    fun togglePlay() {
        playJob?.cancel()
        if (isPlaying.value) {
            stopPlayback()
        } else {
            playVideo()
        }
    }

    fun playVideo() {
        isPlaying.value = true
        exoPlayerVideo.setPlaying(true)

        playJob = viewModelScope.launch {
            if (!isActive) return@launch
            delay(30L)

            while (true) {
                // The source position is divided by speed, so at speed 2 a player position of
                // 10000 ms shows as 5000.
                currentPosition.value =
                    (exoPlayerVideo.getPosition() / playbackSpeed).toLong()

                // seek về đầu nếu chạm cuối hoặc vượt quá
                if (currentPosition.value!! >= totalDuration.value!!) {
                    // stopPlayback cancels this same job, so the loop ends at the isActive check
                    // below, and the seek runs in its own coroutine.
                    stopPlayback()
                    seekVideo(0, false)
                }

                if (!isActive) return@launch
                delay(30L)
            }

        }
    }

    fun seekVideo(newPosition: Int, playAfterSeek: Boolean) {
        viewModelScope.launch {
            currentPosition.value = newPosition.toLong()
            // This reverses the scaling in playVideo, so position 5000 at speed 2 seeks the player
            // to 10000.
            exoPlayerVideo.seekTo((newPosition * playbackSpeed).toLong())

            stopPlayback()
            isSeeking.value = false
            if (playAfterSeek) {
                playVideo()
            }
        }
    }
}
