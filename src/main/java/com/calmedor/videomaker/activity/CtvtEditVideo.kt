package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.activity.q_2
import androidx.appcompat.app.x
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.binding.EditorPanelBinding
import app.listeners.BaseInjectCtvtEditVideo
import app.network.check.ClearLayoutAction
import app.network.check.VisibilityAnimatorListener
import app.ratio.AspectRatio
import app.sticker.DurationStickerFragment
import app.sticker2.toRatioValue
import app.textedit.EditTextFragment
import app.util.AppUtils
import collage.CollageSelected
import com.calmedor.core.model.ModelDataStickerInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
class CtvtEditVideo : BaseInjectCtvtEditVideo(){

    private suspend fun collectPreview(flow: Flow<Unit>) {
        flow.collect(FinishFlagCollector(this))
    }

    private suspend fun collectLayout(flow: Flow<AspectRatio>) {
        flow.collect(LayoutApplier(this))
    }

    private suspend fun collectFrame(flow: Flow<CollageSelected?>) {
        flow.collect(FrameApplier(this))
    }

    private suspend fun collectSticker(flow: Flow<ModelDataStickerInfo?>) {
        flow.collect(StickerApplier(this))
    }

    /**
     * Collection restarts each time the owner reaches the given state and is cancelled when it
     * drops below it, so each restart gets a fresh ToolbarApplier.
     */
    private suspend fun collectLaunch(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int>) {
        owner.repeatOnLifecycle(state) {
            flow.collect(ToolbarApplier(this@CtvtEditVideo))
        }
    }

    /**
     * Applies each new aspect ratio to the slide surface, then refreshes the panels.
     */
    private class LayoutApplier(private val video: CtvtEditVideo) : FlowCollector<AspectRatio> {
        override suspend fun emit(value: AspectRatio) {
            val view = video.editorBinding().slideSurface
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // The new ratio only takes effect because the params are reassigned and a layout is
            // requested.
            params.dimensionRatio = toRatioValue(value)
            view.layoutParams = params
            view.requestLayout()
            // The listener runs after the next layout pass, so it sees the surface at its new
            // size. A new listener is added on every emission.
            view.viewTreeObserver.addOnGlobalLayoutListener(StickerLayoutListener(view, video))
            video.refreshPanels()
        }
    }

    private class FrameApplier(private val video: CtvtEditVideo) : FlowCollector<CollageSelected?> {
        override suspend fun emit(value: CollageSelected?) {
            if (value != null) {
                video.editorBinding().viewFrame.setFrameCollage(value)
                q_2.n(video.editorBinding().viewFrame)
            } else {
                q_2.e(video.editorBinding().viewFrame)
            }
        }
    }

    private class StickerApplier(private val video: CtvtEditVideo) : FlowCollector<ModelDataStickerInfo?> {
        override suspend fun emit(value: ModelDataStickerInfo?) {
            if (value != null) {
                val layout = video.editorBinding().stickerContainer
                for (child in layout.children) {
                    // Only the child whose id matches the selected sticker stays enabled. If none
                    // matches, every child is disabled.
                    child.isEnabled = child.id == value.id
                }
                // The text panel opens only when stickerIndex holds something other than -1.
                if (video.viewModel.stickerIndex.value != -1) {
                    // Throws ClassCastException if binding is not an EditorPanelBinding.
                    val panel = video.binding as EditorPanelBinding
                    q_2.e(panel.btnPausePlayCenter)
                    panel.btnForward.visibility = View.GONE
                    panel.btnBackward.visibility = View.GONE
                    val context = video.applicationContext
                    // The bottom panel takes 47% of the screen height
                    val panelHeight = AppUtils.roundToInt(context.resources.displayMetrics.heightPixels * 0.47f)
                    x.q(panel.frameBottomOne, panelHeight)
                    val manager = video.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(panel.frameBottomOne.id, EditTextFragment(showDurationBar = false))
                    // Plain commit throws if the activity state has already been saved.
                    transaction.commit()
                    x.c(panel.frameBottomOne, 0f, 400L, 5)
                }
            } else {
                q_2.n(video.editorBinding().toolBar)
                q_2.n(video.editorBinding().btnPausePlayCenter)
                video.resetToolbar()
                // The old sticker must leave edit mode before the reference is dropped.
                video.selectedSticker?.setInEdit(false)
                video.selectedSticker = null
                val panel = video.binding as EditorPanelBinding
                // The panel slides down by its own height over 200 ms, and only if it is showing.
                if (panel.frameBottomOne.visibility == View.VISIBLE) {
                    val layout = video.editorBinding().frameBottomOne
                    val height = layout.height.toFloat()
                    val clearAction = ClearLayoutAction(layout)
                    val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
                    animator.setDuration(200L)
                    animator.addListener(VisibilityAnimatorListener(layout, clearAction))
                    animator.start()
                }
            }
        }
    }

    private class ToolbarApplier(private val video: CtvtEditVideo) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val intValue: Int = value
            // Caps the scroll position at the adapter's item count.
            val min = minOf(video.toolAdapter.itemCount, intValue)
            video.editorBinding().thumbList.scrollToPosition(min)
        }
    }

    /**
     * Opens the duration panel for a selected sticker and closes it when the selection is cleared.
     */
    private class BottomSheetApplier(private val video: CtvtEditVideo) : FlowCollector<ModelDataStickerInfo?> {
        override suspend fun emit(value: ModelDataStickerInfo?) {
            if (value != null) {
                val panel = video.editorBinding()
                panel.btnBackward.visibility = View.GONE
                panel.btnForward.visibility = View.GONE
                panel.btnPausePlayCenter.visibility = View.GONE
                val layout = video.editorBinding().stickerContainer
                for (child in layout.children) {
                    child.isEnabled = child.id == value.id
                }
                val bottomPanel = video.binding as EditorPanelBinding
                val height = bottomPanel.spacer.height
                x.q(bottomPanel.frameBottomTwo, height)
                val manager = video.supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(bottomPanel.frameBottomTwo.id, DurationStickerFragment())
                // Unlike the text panel, this commit is allowed even after state has been saved,
                // and the change may be lost.
                transaction.commitAllowingStateLoss()
                x.c(bottomPanel.frameBottomTwo, height.toFloat(), 0L, 6)
            } else {
                video.resetDurationPanel()
                // The old sticker must leave edit mode before the reference is dropped.
                video.selectedSticker?.setInEdit(false)
                video.selectedSticker = null
                val panel = video.binding as EditorPanelBinding
                if (panel.frameBottomTwo.visibility == View.VISIBLE) {
                    val layout = video.editorBinding().frameBottomTwo
                    val height = layout.height.toFloat()
                    val clearAction = ClearLayoutAction(layout)
                    val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
                    animator.setDuration(200L)
                    animator.addListener(VisibilityAnimatorListener(layout, clearAction))
                    animator.start()
                }
            }
        }
    }
}
