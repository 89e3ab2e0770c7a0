/*
 * Acts as a show listener for bottom sheet dialogs: once shown, the sheet's frame gets a callback
 * registered on its behavior, a fixed state and skipCollapsed set.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calmedor.videomaker.R

/**
 * Configures the sheet of a shown bottom sheet dialog and clears its background.
 */
object BottomSheetConfigurator : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        ((dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { frameLayout ->
            BottomSheetBehavior.from(frameLayout).apply {
                addBottomSheetCallback(SheetCallback(this))
                state = 3
                skipCollapsed = true
                frameLayout.setBackgroundColor(0)
            }
        }
    }
}
