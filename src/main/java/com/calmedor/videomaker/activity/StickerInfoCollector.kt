/*
 * Reacts to the selected sticker's info. A non-null value enables only the sticker view with the
 * matching id. When selectedStickerId is not -1, it also hides the skip buttons and opens an
 * EditTextFragment in the bottom panel. A null value restores the toolbar and the non-sticker
 * controls, and it ends editing of the selected sticker. It then slides the bottom panel down if
 * the panel is visible.
 */
package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.activity.q_2
import androidx.appcompat.app.x
import androidx.core.view.children
import app.network.check.ClearLayoutAction
import app.network.check.VisibilityAnimatorListener
import com.calmedor.core.model.ModelDataStickerInfo
import kotlinx.coroutines.flow.FlowCollector
import app.textedit.EditTextFragment
import app.util.AppUtils

internal class StickerInfoCollector(
    private val activity: EditVideoActivity,
) : FlowCollector<ModelDataStickerInfo?> {
    override suspend fun emit(info: ModelDataStickerInfo?) {
        if (info != null) {
            for (view in activity.binding.stickerContainer.children) {
                // Views are matched by id equality, so at most the views whose id equals info.id
                // stay enabled. If none match, every sticker view is disabled.
                view.isEnabled = view.id == info.id
            }
            // A selectedStickerId of -1 skips the panel setup, so non-null info with that id only
            // updates the enabled states.
            if (activity.viewModel.selectedStickerId.value != -1) {
                val binding = activity.binding
                q_2.e(binding.btnPausePlayCenter)
                binding.btnForward.visibility = View.GONE
                binding.btnBackward.visibility = View.GONE

                val context = activity.applicationContext
                // The panel height is 47% of the screen height, rounded. For example, a 2000 px
                // screen gives 940.
                val height = AppUtils.roundToInt(context.resources.displayMetrics.heightPixels * 0.47f)
                x.q(binding.frameBottomOne, height)
                val supportedFragmentManager = activity.supportFragmentManager
                val transaction = supportedFragmentManager.beginTransaction()
                // replace drops whatever fragment the panel held before. commit schedules the
                // transaction rather than running it immediately.
                transaction.replace(binding.frameBottomOne.id, EditTextFragment(false))
                transaction.commit()
                x.c(binding.frameBottomOne, 0f, 400L, 5)
            }
        } else {
            q_2.n(activity.binding.toolBar)
            q_2.n(activity.binding.btnPausePlayCenter)
            activity.setNonStickersEnabled()
            // Clearing selectedSticker after ending its edit mode leaves a later null emission
            // with no sticker to reset.
            activity.selectedSticker?.setInEdit(false)
            activity.selectedSticker = null
            val binding = activity.binding
            // Only a visible panel is animated; a hidden one is left as it is.
            if (binding.frameBottomOne.visibility == View.VISIBLE) {
                val container = activity.binding.frameBottomOne
                // Slide the bottom panel down out of view
                val height = container.height.toFloat()
                val clearAction = ClearLayoutAction(container)
                val animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f, height)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(container, clearAction))
                animator.start()
            }
        }
    }
}
