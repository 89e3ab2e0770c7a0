package app.listeners

import app.download.OnPauseListener

/** A download pause that needs no action. */
object PauseListener : OnPauseListener {
    override fun onPause() {}
}
