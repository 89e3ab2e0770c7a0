/*
 * Listens for system key events on a dialog: a home key press toggles the soft keyboard through
 * the dialog's context, while a recent apps press does nothing.
 */
package app.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.network.check.SystemDialogWatcher

class KeyboardShowCallback(val dialog: BaseDialog) : SystemDialogWatcher.DialogEventListener {
    override fun onHomeKeyPressed() {
        val inputMethodManager = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onRecentAppsPressed() {}
}
