/*
 * Handles the photo picker's result when slides are added. A canceled result or a result without
 * data does nothing; otherwise the path of each picked item goes to the view model and the edit
 * screen refreshes.
 */
package app.videoedit.ui

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.calmedor.core.model.ImageModelItem

/** The photos picked to be added (PickPhotoActivity, TYPE_CLICK_NEXT 2) go to the end of the slideshow. */
class ImageAddCallback(private val fragment: EditToolFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        // The typed getParcelableArrayListExtra exists from API 33; older releases use the
        // deprecated untyped form.
        val items = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableArrayListExtra("extra_image_path_list", ImageModelItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableArrayListExtra<ImageModelItem>("extra_image_path_list")
        } ?: return
        fragment.viewModel.addSlides(fragment.requireContext(), items.map { it.path })
        // Runs after addSlides so the screen shows the new slide list.
        fragment.updateUi()
    }
}
