package app.listener

import android.view.View
import app.dialog.EnterTextDialog

/** Click listener of a dialog; kind 4 closes the text entry without taking the text, kind 5 takes it. */
class IndexedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as EnterTextDialog).run {
                dismiss()
                callbackCancel()
            }
            5 -> (target as EnterTextDialog).run {
                dismiss()
                onConfirm(inputText, pendingText)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
