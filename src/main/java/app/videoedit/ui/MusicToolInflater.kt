/*
 * Builds the music panel's binding from its layout and serves as the inflater handed to
 * FragmentMusic's base class. The view is inflated detached and added to the container only when
 * asked. Its two buttons and list are then looked up in turn; the first missing one stops the
 * search, and its resource name goes into the thrown exception.
 */
package app.videoedit.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonListBinding
import com.google.android.material.button.MaterialButton
import com.calmedor.videomaker.R

object MusicToolInflater : (LayoutInflater, ViewGroup?, Boolean) -> ButtonListBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ButtonListBinding {
        // With attachToParent true the container must be non-null, or the !! below throws.
        val view = inflater.inflate(R.layout.frgm_music_tool, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // id of the view looked up last, reported when it is missing
        var id = R.id.btnMemory
        val btnMemory = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnMemory)
        if (btnMemory != null) {
            id = R.id.btnOnline
            val btnOnline = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnOnline)
            if (btnOnline != null) {
                id = R.id.rvRecord
                val rvRecord = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvRecord)
                if (rvRecord != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one.
                    return ButtonListBinding(view as ConstraintLayout, btnMemory, btnOnline, rvRecord)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
