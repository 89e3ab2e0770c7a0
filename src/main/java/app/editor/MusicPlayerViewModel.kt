/*
 * Holds the state of a song picker and trimmer around one MediaPlayer. playSong resets and
 * asynchronously prepares the player and publishes the chosen song and its index. startPlayback
 * starts the player and reports progress relative to the song's audioStartTime through a Timer
 * task every 100 ms. The trim methods write the range onto currentSong. loadAllSongs fills
 * songList from MediaStore on IO and publishes it on Main. Plain fields and their StateFlows are
 * separate values, so code that changes one must also set the other, as playSong and stopPlayback
 * do.
 */
package app.editor

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.extension.hasMediaAudioPermission
import com.calmedor.core.model.MusicItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Timer

class MusicPlayerViewModel : ViewModel() {

    /**
     * The timer is cancelled so no progress updates arrive while paused.
     */
    fun pausePlayback() {
        isPlayingFlow.value = false
        player.pause()
        cancelTimer()
    }

    /**
     * The player is started before the null check, so with no current song it starts and is paused
     * again at once. Reported progress is the player position minus the trim start; for example,
     * position 12,500 with audioStartTime 10,000 gives 2,500.
     */
    fun startPlayback() {
        isPlayingFlow.value = true
        player.start()
        player.setOnCompletionListener(PlaybackCompletionListener(this@MusicPlayerViewModel))
        progressLiveData.setValue(
            Pair(
                player.currentPosition - (currentSong?.audioStartTime ?: 0L),
                currentSong?.durationMusicReady ?: 0L
            )
        )
        if (currentSong == null) {
            pausePlayback()
            return
        }
        // Any earlier timer is cancelled first so only one progress task runs. The new one fires
        // at once and then every 100 ms.
        cancelTimer()
        val playbackProgressTask = PlaybackProgressTask(this@MusicPlayerViewModel)
        val timer = Timer()
        this.progressTimer = timer
        timer.schedule(playbackProgressTask, 0L, 100L)
    }

    @JvmField
    var currentSong: MusicItemData? = null
    /**
     * Initialized from currentSong, which is still null here because properties initialize in
     * declaration order. Later changes to currentSong do not reach this flow.
     */
    var pendingSongFlow: MutableStateFlow<MusicItemData?> = MutableStateFlow(currentSong)
    @JvmField
    var playStartTime: Long = 0L
    @JvmField
    var player = MediaPlayer().also {
        it.setAudioAttributes(
            AudioAttributes.Builder().setContentType(
                AudioAttributes.CONTENT_TYPE_MUSIC
            ).setUsage(AudioAttributes.USAGE_MEDIA).build()
        )
    }
    @JvmField
    var progressTimer: Timer? = null
    /**
     * songListFlow starts with this same list instance. loadAllSongs later replaces both with a
     * new list.
     */
    var songList: ArrayList<MusicItemData> = ArrayList<MusicItemData>()
    @JvmField
    var songBuffer: ArrayList<MusicItemData> = ArrayList<MusicItemData>()

    @JvmField
    val progressLiveData: MutableLiveData<Pair<Long, Long>> =
        MutableLiveData<Pair<Long, Long>>()
    val songListFlow: MutableStateFlow<ArrayList<MusicItemData>> =
        MutableStateFlow<ArrayList<MusicItemData>>(songList)
    @JvmField
    val songBufferFlow: MutableStateFlow<ArrayList<MusicItemData>> =
        MutableStateFlow<ArrayList<MusicItemData>>(songBuffer)
    @JvmField
    val positionFlow: MutableStateFlow<Long> = MutableStateFlow(0L)
    @JvmField
    val currentSongFlow: MutableStateFlow<MusicItemData?> =
        MutableStateFlow(currentSong)
    val indexFlow: MutableStateFlow<Int> = MutableStateFlow(-1) // Default: no song playing
    val isPlayingFlow = MutableStateFlow(false)

    @SuppressLint("Range")
    fun loadAllSongs(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            // A fresh list is built each time. Without audio permission this empty list is
            // published and replaces the previous one.
            val songList: ArrayList<MusicItemData> = ArrayList<MusicItemData>()

            if (context.hasMediaAudioPermission()) {
                var row: MusicItemData
                val projection = arrayOf<String?>(
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DURATION
                )
                // Results are sorted by TITLE. A null cursor adds nothing, and the empty list is
                // still published.
                context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.TITLE
                )?.use { cursor ->
                    try {
                        // On an empty cursor isAfterLast is true after moveToFirst, so the loop
                        // body never runs.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast()) {
                            // A row that fails to read is logged and skipped, and the loop still
                            // moves on to the next row.
                            try {
                                val duration =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                // Clips shorter than 3000 ms are skipped; for example, a 2,999 ms
                                // sound never appears.
                                if (duration >= 3000) {
                                    row = MusicItemData()
                                    // Index 0 is DISPLAY_NAME and index 2 is DATA, following the
                                    // projection order. The trim strips every leading and trailing
                                    // character up to and including a space.
                                    row.name = cursor.getString(0).trim { it <= ' ' }
                                    row.path = cursor.getString(2)
                                    // The end time equals the duration, so each song starts out
                                    // untrimmed.
                                    row.audioEndTime = duration
                                    row.duration = duration
                                    songList.add(row)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            cursor.moveToNext()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Both the field and the flow are replaced on Main, so observers get the new list in
            // one step.
            withContext(Dispatchers.Main) {
                this@MusicPlayerViewModel.songList = songList
                songListFlow.value = songList
            }
        }
    }

    /** Fills the online list from the bundled music list (LoadPopularMusicCoroutine). */
    fun loadMemoryMusic(context: Context) {
        LoadPopularMusicCoroutine(context, this, null).invokeSuspend(Unit)
    }

    /** Pauses and drops the current song, which hides the player bar. */
    fun stopPlayback() {
        pausePlayback()
        currentSong = null
        currentSongFlow.value = null
        indexFlow.value = -1
    }

    /** While the start thumb moves, the song's start follows it and the position shows it. */
    fun changeStartTime(time: Long) {
        // With no current song only positionFlow changes. The player is not seeked here.
        currentSong?.audioStartTime = time
        positionFlow.value = time
    }

    fun changeEndTime(time: Long) {
        // Only the song object changes; no flow is updated and the player is untouched.
        currentSong?.audioEndTime = time
    }

    /**
     * The new range is kept on the current song (it goes back with it to the editor); playback
     * jumps to the new start and the progress restarts from 0.
     */
    fun changeTimeRange(start: Long, end: Long) {
        // The early return leaves both the player and the progress unchanged when no song is
        // selected.
        val song = currentSong ?: return
        song.audioStartTime = start
        song.audioEndTime = end
        player.seekTo(start.toInt())
        playStartTime = start
        progressLiveData.value = Pair(0L, song.durationMusicReady)
    }

    fun cancelTimer() {
        // Calling this with no timer is a no-op, and the field always ends up null.
        if (this.progressTimer != null) {
            progressTimer!!.cancel()
        }
        this.progressTimer = null
    }

    /**
     * The player is paused and the timer cancelled before switching, so the previous song's
     * progress task stops. The new song and index are published before preparation so the
     * selection shows right away.
     */
    fun playSong(context: Context, musicItem: MusicItemData, i: Int) {
        player.pause()
        cancelTimer()
        this.currentSong = musicItem
        currentSongFlow.value = musicItem
        indexFlow.value = i
        try {
            // A null path makes the !! below throw. That case, like a failing setDataSource, goes
            // to the catch.
            val parse: Uri? = Uri.parse(musicItem.path)
            // reset returns the player to its idle state so a new data source can be set on a
            // player that was used before.
            player.reset()
            player.setDataSource(context, parse!!)
            player.setAudioAttributes(
                AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_MUSIC
                ).build()
            )
            player.setOnPreparedListener(MusicPreparedListener(this@MusicPlayerViewModel))
            // prepareAsync returns immediately; nothing plays until MusicPreparedListener is
            // called back.
            player.prepareAsync()
        } catch (e: Exception) {
            // On failure currentSong, currentSongFlow and indexFlow are cleared again.
            e.printStackTrace()
            this.currentSong = null
            currentSongFlow.value = null
            indexFlow.value = -1
        }
    }

    companion object {
        @JvmStatic
        fun seekToCurrent(musicPlayerViewModel: MusicPlayerViewModel) {
            musicPlayerViewModel.pausePlayback()
            val musicItemData: MusicItemData? = musicPlayerViewModel.currentSong
            if (musicItemData != null) {
                musicPlayerViewModel.player.seekTo(musicItemData.audioStartTime.toInt())
                musicPlayerViewModel.playStartTime =
                    musicItemData.audioStartTime
                musicPlayerViewModel.positionFlow.value = musicItemData.audioStartTime
            }
        }
    }
}
