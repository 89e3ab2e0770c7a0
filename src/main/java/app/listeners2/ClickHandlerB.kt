package app.listeners2

import android.view.View
import app.textedit.EditTextFragment

/** Click listener of the text editor; kind 4 opens the text entry. */
class ClickHandlerB(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as EditTextFragment).showTextInputDialog()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
