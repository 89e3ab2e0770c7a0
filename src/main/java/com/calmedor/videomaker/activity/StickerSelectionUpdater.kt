/*
 * Switches the edit screen in and out of sticker editing as the selection flow emits. A non-null
 * sticker hides the playback buttons, disables every other sticker view and loads a
 * DurationStickerFragment into the bottom panel. Null re-enables the stickers, takes
 * selectedSticker out of edit mode, clears it, and slides the bottom panel down if it is visible.
 */
package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.x
import androidx.core.view.children
import app.network.check.ClearLayoutAction
import app.network.check.VisibilityAnimatorListener
import databinding.ActivityEditVideoBinding
import com.calmedor.core.model.ModelDataStickerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.sticker.DurationStickerFragment

class StickerSelectionUpdater(
    private val scope: CoroutineScope,
    private val activity: EditVideoActivity,
) : FlowCollector<ModelDataStickerInfo?> {
    override suspend fun emit(value: ModelDataStickerInfo?) {
        if (value != null) {
            val binding: ActivityEditVideoBinding = EditVideoActivity.getBinding(activity)
            binding.btnBackward.visibility = View.GONE
            binding.btnForward.visibility = View.GONE
            binding.btnPausePlayCenter.visibility = View.GONE
            // Only the selected sticker stays enabled
            for (stickerView: View in EditVideoActivity.getBinding(
                activity,
            ).stickerContainer.children) {
                // Matching is by view id, so each sticker view's id must equal its model's id.
                stickerView.isEnabled = stickerView.id == value.id
            }
            // The top seekbar guideline's height is read once and passed to both x calls below.
            val containerHeight: Int = activity.binding.guidelineTopSeekbar.height
            x.q(
                activity.binding.frameBottomTwo,
                containerHeight,
            )
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(
                activity.binding.frameBottomTwo.id,
                DurationStickerFragment(),
            )
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state, but the change can then be lost on restore.
            transaction.commitAllowingStateLoss()
            x.c(
                activity.binding.frameBottomTwo,
                containerHeight.toFloat(),
                0L,
                6,
            )
        } else {
            activity.setStickersEnabled()
            activity.selectedSticker?.setInEdit(false)
            // setInEdit(false) must run before the reference is cleared, because after that the
            // sticker can no longer be reached.
            activity.selectedSticker = null
            if (activity.binding.frameBottomTwo.visibility == View.VISIBLE) {
                // Slide the bottom panel down out of view
                val container: FrameLayout = EditVideoActivity.getBinding(
                    activity,
                ).frameBottomTwo
                val translation: Float = container.height.toFloat()
                val clearAction = ClearLayoutAction(container)
                // The panel moves from its resting position down by its own height; for example, a
                // 400 px tall panel ends 400 px lower.
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0.0f, translation)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(container, clearAction))
                animator.start()
            }
        }
    }
}
