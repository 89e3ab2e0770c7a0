/*
 * Draws a horizontal seek bar as a track, a filled part up to the current progress and a round
 * thumb, and turns touches into progress between 0 and maxValue. Both ends are inset by
 * radiusThumb so the thumb stays inside the view. Touch down and move update the progress and call
 * onProgressChanged; up or cancel calls onProgressFinished with the last value. setProgress
 * changes the value without notifying the listener.
 */
package com.calmedor.videomaker.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import unnamed.ViewUtils

class SeekBarSlideshow  @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var maxValue: Float = 100f
    private var currentProgress: Float = 0f

    /**
     * The stroke width equals radiusThumb, so the track is half as thick as the thumb.
     */
    private val mBackgroundColor: Paint by lazy { Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = radiusThumb
        color = Color.CYAN
    } }

    private val mBackgroundSelected: Paint by lazy { Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = radiusThumb
        color = Color.DKGRAY
    } }

    private val mBackgroundThumb : Paint by lazy { Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    } }

    private val radiusThumb: Float by lazy { 48f }

    interface ProgressListener {
        fun onProgressChanged(progress: Float)
        fun onProgressFinished(progress: Float)
    }

    var listener: ProgressListener? = null

    fun getProgress(): Float = currentProgress

    fun setProgress(progress: Float) {
        currentProgress = progress
        invalidate()
    }

    fun setMaxValue(value: Float) {
        val parent = parent as View
        ViewUtils.update(this, 100, parent)
        maxValue = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawLine(
            radiusThumb, height / 2f,
            (width - radiusThumb), height / 2f,
            mBackgroundColor
        )
        canvas?.drawLine(
            radiusThumb, height / 2f,
            currentProgress / maxValue * (width - 2 * radiusThumb) + radiusThumb, height / 2f,
            mBackgroundSelected
        )
        canvas?.drawCircle(
            currentProgress / maxValue * (width - 2 * radiusThumb) + radiusThumb, height / 2f,
            radiusThumb, mBackgroundThumb)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        if (event == null) return false
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                updateProgressFromTouch(event)
                // Stops parent views from intercepting the rest of this drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                listener?.onProgressFinished(currentProgress)
            }
            MotionEvent.ACTION_MOVE -> {
                updateProgressFromTouch(event)
            }
        }
        // Returning true for every action keeps the later events of the gesture coming to this
        // view.
        return true
    }

    fun updateProgressFromTouch(event: MotionEvent) {
        var startX = event.x
        if (startX <= radiusThumb) {
            startX = radiusThumb
        } else if (startX >= width - radiusThumb) {
            startX = width - radiusThumb
        }
        // This is the inverse of the drawing mapping: x of 298 at width 1096 gives (298 - 48) *
        // 100 / 1000 = 25.
        currentProgress = (startX - radiusThumb) * maxValue / (width - radiusThumb * 2f)
        // A result of zero, at the left edge, is reported as 1.
        if (currentProgress <= 0) currentProgress = 1f
        listener?.onProgressChanged(currentProgress)
        invalidate()
    }

}
