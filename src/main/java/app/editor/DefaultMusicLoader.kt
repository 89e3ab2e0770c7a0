/*
 * Builds the default music list for the editor and applies its first entry. On the IO dispatcher
 * it reads a list of DataItemMusicOnline from a JSON file, where the file depends on
 * editor.editMode. It then makes the Audio folder under filesDir and turns each entry into a
 * MusicItemData whose state depends on whether the file already sits in that folder. Back on the
 * caller's context, edit mode puts the video's own item in front. The list is then published to
 * editor.musicHistory and the first entry is applied.
 */
package app.editor

import android.content.Context
import app.config.AppConfig
import com.calmedor.core.model.DownloadState
import app.json.readList
import com.calmedor.core.model.DataItemMusicOnline
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DefaultMusicLoader(private val editor: VMVideoEdit, private val context: Context) {

    suspend fun loadDefaultMusic() {
        // The IO block returns the finished list, so the edit-mode insert and the musicHistory
        // update below run only after every file check is done.
        val list = withContext(Dispatchers.IO) {
            // suspend the coroutine to the IO dispatcher
            val tName: String? =
                if (editor.editMode) "default_video_music_info" else "default_music_info"
            val def = readList(
                context,
                "default_music/$tName.json",
                DataItemMusicOnline::class.java
            )
            // The folder is created before the loop because each item's local path is built from
            // its absolute path, whether or not the file has been downloaded yet.
            val folderAudio = File(context.filesDir.toString() + "/Audio")
            if (!folderAudio.exists()) {
                folderAudio.mkdirs()
            }
            val musicFolderPath = folderAudio.absolutePath
            val list = ArrayList<MusicItemData>()
            for (itemData in def) {
                // The display text is the name with every ".mp3" removed, and it is passed twice;
                // for example "calm.mp3" gives "calm". The duration is also passed twice, with 0
                // between the two.
                val musicItemData = MusicItemData(
                    AppConfig.contentUrl(context, "https://raw.githubusercontent.com/sample-dev/video-maker-music/master/music/" + itemData.name),
                    musicFolderPath + File.separator + itemData.name,
                    itemData.name.replace(".mp3", ""),
                    itemData.name.replace(".mp3", ""),
                    itemData.duration.toLong(),
                    0,
                    itemData.duration.toLong()
                )
                // The state comes only from whether the file exists in the Audio folder, so a file
                // left there earlier counts as DOWNLOADED.
                if (File(musicFolderPath, itemData.name).exists()) {
                    musicItemData.state = DownloadState.DOWNLOADED
                } else {
                    musicItemData.state = DownloadState.NOT_DOWNLOAD
                }
                list.add(musicItemData)
            }

            return@withContext list

        }
        // In edit mode the video item goes in at index 0, so it becomes the entry applied below
        // instead of the first bundled song.
        if (editor.editMode) {
            list.add(
                0,
                MusicItemData.createDefaultVideoItem(
                    context,
                    editor.videoPath,
                    editor.videoIndex
                )
            )
        }
        editor.musicHistory.value = list
        // An empty list is still published, but nothing is applied. The editor gets fullCopy() of
        // the first entry, not the list entry itself.
        if (!list.isEmpty()) {
            editor.applyMusic(context, list.first().fullCopy())
        }
    }

}
