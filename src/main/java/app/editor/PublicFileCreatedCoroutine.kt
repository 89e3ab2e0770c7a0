package app.editor

import android.content.Context
import app.core.extension.showToast
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.MyStudio
import java.io.File

class PublicFileCreatedCoroutine(
    private val audioFile: File?,
    private val appContext: Context,
    private val myStudio: MyStudio
) {

    suspend operator fun invoke() {
        // A null file and a missing file both end in the toast; insertRingtone only gets an
        // existing file.
        if (audioFile != null && audioFile.exists()) {
            myStudio.insertRingtone(appContext, audioFile)
        } else {
            // File is missing: show an error toast
            appContext.showToast(R.string.msg_cannot_fail_to_get_audio_information, 0)
        }
    }
}
