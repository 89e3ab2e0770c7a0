package app.listeners

import app.download.OnStartListener

/** A download start that needs no action. */
object StartListener : OnStartListener {
    override fun onStart() {}
}
