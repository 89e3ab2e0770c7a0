/*
 * Handles the result of replacing or editing the current slide's photo. It reads the path from
 * whichever extra the caller filled, hands it to the view model and refreshes the edit screen.
 */
package app.videoedit.ui

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.calmedor.core.model.ImageModelItem

/**
 * The current slide takes the photo picked in its place ("extra_image_replace") or the one saved by
 * the photo editor ("extra_image_path").
 */
class ImageChangeCallback(private val fragment: EditToolFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A canceled result or a missing intent leaves the slide as it was.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val replaced = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra("extra_image_replace", ImageModelItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<ImageModelItem>("extra_image_replace")
        }
        // The picked item wins when both extras are set; with neither, nothing changes.
        val path = replaced?.path ?: data.getStringExtra("extra_image_path") ?: return
        fragment.viewModel.setImage(fragment.requireContext(), path)
        fragment.updateUi()
    }
}
