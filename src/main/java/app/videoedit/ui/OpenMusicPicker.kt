/*
 * Runs as the delayed callback from showMusicDialog: it opens the music picker through the host
 * activity that editMode selects, then closes the loading dialog. In the non-edit path, the
 * current audio item travels in a bundle and index becomes the "type" extra. If musicLauncher is
 * null nothing launches, but the dialog is still dismissed.
 */
package app.videoedit.ui

import android.content.Intent
import android.os.Bundle
import app.dialog.LoadingDialog
import com.calmedor.videomaker.activity.ActivityMusic
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.EditVideoActivity

class OpenMusicPicker(
    private val fragment: FragmentMusic,
    private val index: Int,
    private val loadingDialog: LoadingDialog
) : () -> Unit {
    override fun invoke() {
        if (fragment.videoEditModel.editMode) {
            (fragment.activity as EditVideoActivity).openMusicPicker(index, false)
        } else {
            (fragment.activity as CtvtEditVideo).run {
                val bundle = Bundle()
                bundle.putParcelable("extra_music", viewModel.audioEditor.currentItem)
                musicLauncher?.launch(
                    Intent(this, ActivityMusic::class.java).apply {
                        putExtra("type", index)
                        putExtra("key_bundle", bundle)
                    }
                )
            }
        }

        loadingDialog.dismiss()
    }
}
