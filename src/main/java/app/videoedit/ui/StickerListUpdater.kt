/*
 * Loads the sticker list off the main thread and updates the text tool screen with it. The list
 * goes into the fragment's sticker adapter. Whether it is empty decides which controls are shown:
 * an empty list shows only the big add-text button, and a non-empty one shows the action layout
 * and the list.
 */
package app.videoedit.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class StickerListUpdater(private val fragment: TextToolFragment) {

    public suspend fun update() {
        // Only the loading runs on the IO dispatcher. The view changes below run after withContext
        // returns, back on the caller's dispatcher.
        val withContext = withContext(Dispatchers.IO) {
            StickerListLoader(fragment).load()
        }
        val uploadStickerList = withContext
        fragment.stickerAdapter.setItems(uploadStickerList)
        // The three visibility calls use this one flag, so the button and the list are never shown
        // together.
        val withContext_isEmpty = withContext.isEmpty()
        fragment.binding!!.layoutAction.setVisibility(if (withContext_isEmpty) View.GONE else View.VISIBLE)
        fragment.binding!!.btnAddTextBig.setVisibility(if (withContext_isEmpty) View.VISIBLE else View.GONE)
        fragment.binding!!.stickerRV.setVisibility(if (withContext_isEmpty) View.GONE else View.VISIBLE)
    }

    public class StickerListLoader(private val fragment: TextToolFragment) {
        public fun load() = fragment.viewModel.loadStickerList(
            "",
            true
        )
    }
}
