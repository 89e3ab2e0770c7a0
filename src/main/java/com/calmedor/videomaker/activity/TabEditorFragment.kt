package com.calmedor.videomaker.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.CropImageAction
import com.calmedor.videomaker.R

/**
 * The photo editor's crop panel: crop opens the crop screen on the photo, flip mirrors it (the
 * saved image is mirrored when the preview is).
 */
class TabEditorFragment : Fragment(R.layout.frgm_tab_editor) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as EditImage
        view.findViewById<View>(R.id.btnCrop)!!.setOnClickListener { CropImageAction(activity).invoke(it) }
        view.findViewById<View>(R.id.btnFlip)!!.setOnClickListener {
            activity.binding.imageEdit.rotationY += 180f
        }
    }
}
