/*
 * Describes one audio track: an online URL or local path, its full length, a start/end trim
 * window, playback speed, volume and a default flag. Factory methods build the bundled track from
 * files/Audio/Default.mp3, a track for a given video path, or a silent placeholder. The trim
 * helpers compare the window against duration. The object moves between components as a
 * Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.calmedor.core.model

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.os.Parcelable
import com.calmedor.core.model.DownloadState
import app.network.check.FileUtils
import app.format.formatDuration
import java.io.File

data class MusicItemData(
        val urlOnline: String = "",
        var path: String = "",
        var name: String = "",
        var translatedName: String = "",
        var duration: Long = 0L,
        var audioStartTime: Long = 0L,
        var audioEndTime: Long = 0L,
        var state: DownloadState = DownloadState.DOWNLOADED
) : Parcelable {

    var isDefault: Boolean = false

    var speed: Float = 1f
    var volume: Float = 1f

    /**
     * Has a side effect: it creates files/Audio if missing before building the expected path.
     */
    fun isDefault(context: Context): Boolean {
        val dir = File(context.filesDir.toString() + "/Audio")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val cacheDir= File(dir.absolutePath)
        val defaultCachePath = cacheDir.toString() + "/" + name + ".mp3"
        // True only for a local item whose path is exactly files/Audio/<name>.mp3; for example,
        // name "Default" matches ".../files/Audio/Default.mp3".
        return (urlOnline.isEmpty() && path.equals(defaultCachePath))
    }

    override fun toString(): String {
        return "Music model path = $path; name = $name; duration = $duration; audioStartTime = $audioStartTime; audioEndTime = $audioEndTime"
    }

    /**
     * copy() only copies constructor properties, so speed, volume and isDefault, declared in the
     * body, must be set again by hand.
     */
    fun fullCopy() = copy().also {
        it.speed = speed
        it.volume = volume
        it.isDefault = isDefault

    }

    companion object {
        fun createDefaultItem( context: Context): MusicItemData {
            val dir = File(context.filesDir.toString() + "/Audio")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val cacheDir= File(dir.absolutePath)
            // Save default music to local storage and user can use this any time
            File(cacheDir, "Default.mp3").let { file->
                if (!file.exists()) {
                    // Copies the bundled track only on first use; later calls reuse the existing
                    // file.
                    FileUtils.copyDefaultMusic(context)
                }
                val filePath = file.absolutePath
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(filePath)
                // The duration metadata is a millisecond string; a missing or non-numeric value
                // becomes 0L rather than failing.
                val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                    try {
                        it.toLong()
                    } catch (e: Exception){
                        0L
                    }
                } ?: 0L
                mediaMetadataRetriever.release()
                val musicItem = MusicItemData()
                musicItem.audioStartTime = 0
                // The window starts as the whole track, so needTrim() is false for a fresh default
                // item.
                musicItem.audioEndTime = duration
                musicItem.duration = duration
                musicItem.path = filePath
                musicItem.name = musicItem.getStringByIdName(context, "music_default")

                return musicItem
            }
        }

        fun createDefaultVideoItem( context: Context,path: String, duration: Long): MusicItemData {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(path)
            mediaMetadataRetriever.release()

            val musicItem = MusicItemData()
            musicItem.audioStartTime = 0
            // The window covers the caller's duration in full, and only this factory marks the
            // item as default.
            musicItem.audioEndTime = duration
            musicItem.duration = duration
            musicItem.path = path
            musicItem.isDefault = true
            musicItem.name = musicItem.getStringByIdName(context, "music_default")

            return musicItem
        }

        /**
         * The item has an empty path and the DOWNLOADED state; its non-empty urlOnline keeps
         * isDefault(context) false.
         */
        fun createSilentItem() = MusicItemData(
            urlOnline = "silent",
            name = "silent",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MusicItemData> =
            object : Parcelable.Creator<MusicItemData> {
                override fun createFromParcel(`in`: Parcel): MusicItemData {
                    // Reads in writeToParcel's order; state comes back through valueOf, which
                    // throws for an unknown name.
                    return MusicItemData(
                        urlOnline = `in`.readString()!!,
                        path = `in`.readString()!!,
                        name = `in`.readString()!!,
                        translatedName = `in`.readString()!!,
                        duration = `in`.readLong(),
                        audioStartTime = `in`.readLong(),
                        audioEndTime = `in`.readLong(),
                        state = DownloadState.valueOf(`in`.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<MusicItemData?> {
                    return arrayOfNulls(size)
                }
            }

    }

    /**
     * The length that is actually used, for example end 7000 minus start 2000 gives 5000.
     */
    val durationMusicReady get() = audioEndTime - audioStartTime
    val durationString get() = (duration).formatDuration()

    fun getStringByIdName(context: Context, idName: String?): String {
        val res = context.resources
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        return res.getString(res.getIdentifier(idName, "string", context.packageName))
    }

    /**
     * With duration 10000, a start of 0 and an end of 10000 give false, while a start of 500 gives
     * true.
     */
    fun needTrim(): Boolean = audioStartTime != 0L || audioEndTime != duration
    fun resetTime(){
        audioStartTime = 0L
        audioEndTime = duration
    }

    override fun describeContents(): Int = 0

    /**
     * Only the constructor fields are written, so speed, volume and isDefault come back as 1f, 1f
     * and false after unparcelling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(urlOnline)
        out.writeString(path)
        out.writeString(name)
        out.writeString(translatedName)
        out.writeLong(duration)
        out.writeLong(audioStartTime)
        out.writeLong(audioEndTime)
        out.writeString(state.name)
    }
}
