/*
 * Keeps the music screen's selected item and playing flag in LiveData, and pushes a selection's
 * playback range, volume and speed to the shared player.
 */
package com.calmedor.videomaker.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calmedor.core.model.MusicItemData
import app.player.PlayerManager

class MusicViweModel(val musicPlayer: PlayerManager) : ViewModel() {

    val musicItem = MutableLiveData(musicPlayer.currentItem.copy())
    val isPlaying = MutableLiveData(false)

    fun stopMusic() {
        musicPlayer.pause()
        isPlaying.value = false
    }

    fun selectMusic(mData: MusicItemData?) {
        // A null selection sets musicItem to null and resets the player instead of loading
        // anything.
        val item = mData?.fullCopy()
        musicItem.value = item
        item?.apply {
            musicPlayer.loadItem(this, false)
            musicPlayer.setPlaybackRange(
                audioStartTime,
                audioEndTime
            )
            musicPlayer.setVolume(volume)
            musicPlayer.setSpeed(speed)
        } ?: musicPlayer.reset()
    }
}
