/*
 * Finds the app's audio and video files in MediaStore, shows one list or the other by tab, tracks
 * a playback position for the current audio, and sets a file as the device ringtone. loadData
 * queries audio and then video rows under StoragePaths.rootDir on the IO dispatcher, swaps the
 * results into audioItems and videoItems on the main thread, and posts one of them to displayItems
 * according to selectedIndex. playAudio, stopPlayback and seekTo share isPlaying, playbackPosition
 * and playJob, and they drive playerManager alongside a ticking coroutine. setAsRingtone copies a
 * file, then insertRingtone registers the copy and applyRingtone makes it the default, and delete
 * removes files and then reloads the lists.
 */
package com.calmedor.videomaker.viewmodel

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.extension.showToast
import app.core.extension.showToastText
import app.network.check.NoOpScanListener
import app.network.check.StoragePaths
import app.player.PlayerManager
import com.calmedor.core.model.AppMediaItem
import com.calmedor.videomaker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class MyStudio(val playerManager: PlayerManager) : CreateVideoVM() {
    var isBusy: Boolean = false
    /**
     * Tab index: loadData and selectTab show audio for 1, while selectTab shows videos for 0 and
     * loadData shows videos for any value other than 1.
     */
    val selectedIndex = MutableLiveData(0)
    /**
     * The ticker coroutine started by playAudio. It is cancelled by stopPlayback and replaced on
     * each playAudio, so at most one ticker advances playbackPosition.
     */
    private var playJob: Job? = null
    /**
     * Filled only by loadData on the main thread. displayItems is posted these same list
     * instances, so a later reload changes the contents of the list already on display.
     */
    val audioItems: ArrayList<AppMediaItem> = arrayListOf()
    val videoItems: ArrayList<AppMediaItem> = arrayListOf()
    val displayItems = MutableLiveData<ArrayList<AppMediaItem>>()

    /**
     * Its duration bounds the ticker in playAudio. If it is null, the duration is 0, so the first
     * tick stops playback and seeks back to 0.
     */
    val currentAudio: MutableStateFlow<AppMediaItem?> = MutableStateFlow(null)
    /**
     * Advanced in playAudio by elapsed wall-clock milliseconds and set directly by seekTo.
     */
    val playbackPosition: MutableStateFlow<Long> = MutableStateFlow(0L)
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts the player, then runs a loop about every 30 ms that adds the real time since the
     * previous tick to playbackPosition. For example, a position of 1000 with 32 ms elapsed
     * becomes 1032. The duration is read once when the loop starts, so changing currentAudio
     * during playback does not move the end point.
     */
    fun playAudio(context: Context) {
        playerManager.play()
        playJob?.cancel()
        isPlaying.value = true
        var lastTick = System.currentTimeMillis()
        // lastTick is captured before launch, so the first tick also counts the initial 30 ms
        // delay.
        playJob = viewModelScope.launch(Dispatchers.IO) {
            delay(30)
            val duration = currentAudio.value?.duration ?: 0L
            while (isActive) {
                val newPosition = playbackPosition.value + (System.currentTimeMillis() - lastTick)
                lastTick = System.currentTimeMillis()
                // At the end, stopPlayback cancels this job and pauses the player on the main
                // thread, and then seekTo resets to 0 without replaying. Its inner stopPlayback
                // returns early, and the cancellation ends the loop once the block returns.
                if (newPosition >= duration) {
                    withContext(Dispatchers.Main) {
                        stopPlayback()
                        seekTo(context, 0, false)
                    }
                } else {
                    playbackPosition.value = newPosition
                }
                delay(30)
            }
        }
    }

    fun stopPlayback() {
        // The guard makes repeated calls harmless, so pause reaches the player only while playback
        // is marked as running.
        if (!isPlaying.value) return
        isPlaying.value = false
        playJob?.cancel()
        playerManager.pause()
    }

    fun togglePlayback(context: Context) {
        if (!isPlaying.value) {
            playAudio(context)
        } else {
            stopPlayback()
        }
    }

    /**
     * Copies the file on the IO dispatcher, then registers it as a ringtone. On Android R and
     * later, the insert is launched as a separate viewModelScope coroutine from inside the IO
     * block, and the outer coroutine does not wait for it.
     */
    fun setAsRingtone(context: Context, origin: File) {
        viewModelScope.launch {
            if (usesScopedStorage()) {
                withContext(Dispatchers.IO) {
                    copyToRingtoneFolder(context, origin).also { newFile ->
                        viewModelScope.launch {
                            insertRingtone(context, newFile)
                        }
                    }
                }
                // Skips the legacy path below, which copies and then inserts in sequence within
                // the same coroutine.
                return@launch
            }
            val newFile = withContext(Dispatchers.IO) {
                copyToRingtoneFolder(context, origin)
            }
            insertRingtone(context, newFile)
        }
    }

    /**
     * Pauses the player and stops the ticker when the view model is discarded.
     */
    override fun onCleared() {
        stopPlayback()
    }

    /**
     * Registers the file in MediaStore as a ringtone and notification sound but not as alarm or
     * music. Before R, the row points at the file through its DATA path. From R on, a new entry is
     * created and the bytes are streamed into it. In both cases applyRingtone runs only when the
     * insert returns a URI.
     */
    suspend fun insertRingtone(context: Context, file: File) {
        val values = ContentValues()
        if (!usesScopedStorage()) {
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        // MimeTypeMap returns null for an unknown extension, so the column is then stored as null.
        values.put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
        values.put(MediaStore.MediaColumns.SIZE, file.length())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name))
        }

        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)

        val contentResolver = context.contentResolver
        if (!usesScopedStorage()) {
            val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!
            // Removes any earlier row for the same path first, so repeating the action does not
            // leave duplicate entries.
            contentResolver.delete(contentUri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
            val newUri = contentResolver.insert(contentUri, values)
            if (newUri != null) {
                applyRingtone(context, newUri, file.name)
            }
            return
        }

        // A null URI from the insert ends the method without a message.
        val newUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return
        try {
            // Scoped storage: write the file content into the new media entry
            withContext(Dispatchers.IO) {
                // If no stream can be opened, nothing is copied but the entry is still applied. An
                // exception skips applyRingtone, removes the entry and shows the failure message.
                contentResolver.openOutputStream(newUri)?.use { output ->
                    FileInputStream(file).use { input ->
                        input.copyTo(output)
                    }
                }
            }
            applyRingtone(context, newUri, file.name)
        } catch (ex: Exception) {
            ex.printStackTrace()
            contentResolver.delete(newUri, null, null)
            context.showToast(R.string.msg_cannot_fail_to_get_audio_information, 0)
        }
    }

    /**
     * Copies the file into the app's external files directory under Ringtones/<app name> and
     * returns the destination, which keeps the source name. A plain file at the folder path is
     * deleted. mkdirs runs only when nothing existed at that path at the check.
     */
    fun copyToRingtoneFolder(context: Context, file: File): File {
        val ringtoneFolder = File(context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), context.getString(R.string.app_name))
        if (ringtoneFolder.exists() && !ringtoneFolder.isDirectory) {
            ringtoneFolder.delete()
        } else if (!ringtoneFolder.exists()) {
            ringtoneFolder.mkdirs()
        }

        val newFile = File(ringtoneFolder, file.name)
        // An earlier copy with the same name is removed, so the new copy replaces it.
        if (newFile.exists()) {
            newFile.delete()
        }

        // Only a NullPointerException is caught here. Other I/O errors propagate to the caller's
        // coroutine, while on the caught case the destination is still returned.
        try {
            FileInputStream(file).use { input ->
                FileOutputStream(newFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (ex: NullPointerException) {
            Log.e("TAG", "=======> null file stream")
        }
        return newFile
    }

    /**
     * Uses the same URI for both the notification and ringtone defaults. Any exception, such as
     * lacking permission to write system settings, shows the failure toast instead of the success
     * message.
     */
    fun applyRingtone(context: Context, uri: Uri, name: String) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri)
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            val message = context.getString(R.string.format_set_as_ring_tone, name)
            context.showToastText(message, 0)
        } catch (ex: Exception) {
            context.showToast(R.string.msg_cannot_fail_to_get_audio_information, 0)
        }
    }

    /**
     * True from API 30, which selects between the DATA-path insert and the stream-copy insert in
     * insertRingtone.
     */
    fun usesScopedStorage(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Deletes each existing file and asks the media scanner to rescan its path so MediaStore can
     * drop the stale entry, then reloads. loadData launches its own coroutine and returns at once,
     * so the false posted next can arrive while that reload is still running. The reload posts its
     * own true and false.
     */
    fun delete(context: Context, listDelete: ArrayList<AppMediaItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            listDelete.forEach { item ->
                File(item.path).apply {
                    if (exists()) {
                        delete()
                    }
                }
                MediaScannerConnection.scanFile(context, arrayOf(File(item.path, "").toString()), arrayOf("video/*", "audio/*"), NoOpScanListener.instance)
            }
            loadData(context)
            loadingState.postValue(false)
        }
    }

    /**
     * Runs two MediaStore queries, each ordered by newest modification first, and keeps rows whose
     * path starts with the root directory. The shared lists are replaced only after both queries
     * finish.
     */
    fun loadData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            // The shared lists are cleared and refilled together on the main thread only after the
            // full query.
            //load audio
            val audioList = arrayListOf<AppMediaItem>()
            val cr = context.applicationContext.contentResolver
            // From API 29, the primary external volume is queried by name. Older versions use the
            // general external audio URI.
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val selection = MediaStore.Audio.Media.DATA + " like ?"
            val rootDir = File(StoragePaths.rootDir)
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }
            val path = "${rootDir.absolutePath}/"
            // If rootDir is /a/b, the argument is /a/b/%, which matches any file below that
            // directory, including files in subfolders.
            val selectionArgs = arrayOf("$path%")

            val cursor = cr.query(
                contentUri, arrayOf(
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATE_MODIFIED
                ),
                selection, selectionArgs,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
            )
            if (cursor != null) {
                try {
                if (cursor.moveToFirst()) {
                    do {
                        var duration =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                        val data =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val title =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                        val fileName = File(data).nameWithoutExtension
                        // Either branch yields the file name without its extension, so the title
                        // column never changes the shown name.
                        val name = if (title != fileName) fileName else title
                        val dateAdded =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                        if (data != null) {
                            // A zero duration in MediaStore is filled from the file's metadata.
                            // Any failure, including a missing duration key, is printed and leaves
                            // the duration at 0.
                            if (duration == 0L) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(context, Uri.parse(data))
                                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                        .toLong()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                } finally {
                                    retriever.release()
                                }

                            }
                            // File.length is 0 both for an empty file and for a missing one, so
                            // rows for such files are dropped.
                            if (data != null && File(data).length() > 0) {
                                // The last flag is false for audio here and true for the video
                                // rows built below.
                                audioList.add(
                                    AppMediaItem(name, data, duration, false, dateAdded, false)
                                )
                            }
                        }
                    } while (cursor.moveToNext())
                }
                } finally {
                    cursor.close()
                }
            }

            //load video
            val videoList = arrayListOf<AppMediaItem>()
            // The video scan repeats the audio logic step for step against the video table.
            val cr_video = context.contentResolver
            val contentUri_video: Uri = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            val selection_video = MediaStore.Video.Media.DATA + " like?"
            val rootDirVideo = File(StoragePaths.rootDir)
            if (!rootDirVideo.exists()) {
                rootDirVideo.mkdirs()
            }
            val pathCreateRingAndroid = "${rootDirVideo.absolutePath}/"
            val selectionArgs_video = arrayOf("$pathCreateRingAndroid%")
            val cursor_video: Cursor? = cr_video.query(
                contentUri_video, arrayOf(
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_MODIFIED
                ),
                selection_video, selectionArgs_video,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )

            if (cursor_video != null) {
                try {
                if (cursor_video.moveToFirst()) {
                    do {
                        var duration =
                            cursor_video.getLong(cursor_video.getColumnIndex(MediaStore.Video.Media.DURATION))
                        val data =
                            cursor_video.getString(cursor_video.getColumnIndex(MediaStore.Video.Media.DATA))
                        val title =
                            cursor_video.getString(cursor_video.getColumnIndex(MediaStore.Video.Media.TITLE))
                        val fileName = File(data).nameWithoutExtension
                        val name = if (title != fileName) fileName else title
                        val dateAdded =
                            cursor_video.getLong(cursor_video.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                        if (data != null) {
                            if (duration == 0L) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(context, Uri.parse(data))
                                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                        .toLong()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                } finally {
                                    retriever.release()
                                }

                            }
                            if (data != null && File(data).length() > 0) {
                                videoList.add(
                                    AppMediaItem(name, data, duration, false, dateAdded, true)
                                )
                            }
                        }
                    } while (cursor_video.moveToNext())
                }
                } finally {
                    cursor_video.close()
                }
            }
            // The lists are swapped on the main thread, so main-thread readers never see a
            // half-filled list.
            withContext(Dispatchers.Main) {
                audioItems.clear()
                audioItems.addAll(audioList)
                videoItems.clear()
                videoItems.addAll(videoList)
            }
            // Index 1 shows audio, and any other value, including null, shows videos.
            if (selectedIndex.value == 1) {
                displayItems.postValue(audioItems)
            } else {
                displayItems.postValue(videoItems)
            }
            loadingState.postValue(false)
        }
    }

    /**
     * Writes sec straight into playbackPosition, moves the player, and then stops. Because the
     * position is set first, the ticker restarted when isPlay is true continues from sec.
     */
    fun seekTo(context: Context, sec: Int, isPlay: Boolean) {
        playbackPosition.value = sec.toLong()
        playerManager.seekToOffset(sec)
        stopPlayback()
        if (isPlay) {
            playAudio(context = context)
        }
    }

    /**
     * Index 0 shows videos and 1 shows audio. Other values change selectedIndex but leave
     * displayItems as it was.
     */
    fun selectTab(index: Int) {
        selectedIndex.postValue(index)
        when (index) {
            0 -> displayItems.postValue(videoItems)
            1 -> displayItems.postValue(audioItems)
        }

    }
}
