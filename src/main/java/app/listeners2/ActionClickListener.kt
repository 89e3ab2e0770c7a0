package app.listeners2

import android.view.View
import app.videoedit.ui.MusicVideoFragment

/** Click listener of a tool panel; kind 5 removes the chosen music, so the video's own sound is shown. */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> (target as MusicVideoFragment).videoEditViewModel.selectedMusic.value = null
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
