/*
 * Draws the trim bar from the four time fields and turns touches into changes of them. A press
 * chooses what to drag by where it lands relative to the thumbs' x positions. Each move step calls
 * a changing listener, and a lift or cancel reports once through changeTimeRange or
 * changeTimeCurrent. Times map linearly to x across the track between the thumb insets.
 */
package com.calmedor.videomaker.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.settings.TimeUtils
import com.calmedor.videomaker.R

/**
 * Trim bar of a song: the selected range [leftTimeMs, rightTimeMs] of 0..totalTimeMs with a thumb at
 * each end and a mark at the playing position. Dragging a thumb keeps at least MIN_RANGE_MS between
 * the thumbs; the new range is reported when the finger lifts.
 */
class CutMusicSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * This is the gap moveStart and moveEnd keep between the thumbs. setRange does not apply
         * it.
         */
        const val MIN_RANGE_MS = 1000L
    }

    var totalTimeMs = 0L
    var leftTimeMs = 0L
    var rightTimeMs = 0L
    var currentTimeMs = 0L
    /**
     * onMeasure adds room for the labels only while this flag is set, so changing it asks for a
     * new layout.
     */
    var showTimeText = true
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Each listener defaults to a no-op, so the touch code can call them before any is set.
     */
    private var startChange: () -> Unit = {}
    private var changingStart: (Long) -> Unit = {}
    private var changingEnd: (Long) -> Unit = {}
    private var changeTimeRange: (Long, Long) -> Unit = { _, _ -> }
    private var changingTime: (Long) -> Unit = {}
    private var changeTimeCurrent: (Long) -> Unit = {}

    // 0 nothing, 1 the start thumb, 2 the end thumb, 3 the playing position
    private var dragging = 0

    /**
     * The track is inset by this width on both sides, and each thumb is drawn twice as tall as it
     * is wide.
     */
    private val thumbWidth = resources.getDimension(R.dimen.dimen16)
    private val barHeight = resources.getDimension(R.dimen.dimen3)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.silver_sand)
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.primaryColor)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textSize = resources.getDimension(R.dimen.dimen12)
    }

    fun setStartChange(listener: () -> Unit) { startChange = listener }
    fun setChangingStart(listener: (Long) -> Unit) { changingStart = listener }
    fun setChangingEnd(listener: (Long) -> Unit) { changingEnd = listener }
    fun setChangeTimeRange(listener: (Long, Long) -> Unit) { changeTimeRange = listener }
    fun setChangingTime(listener: (Long) -> Unit) { changingTime = listener }
    fun setChangeTimeCurrent(listener: (Long) -> Unit) { changeTimeCurrent = listener }

    /** Shows [start, end] of a song of [duration] ms; the playing mark goes to the start. */
    fun setRange(start: Long, end: Long, duration: Long) {
        // The clamps run in this order so that 0 <= left <= right <= total holds. For example,
        // start 5000, end 9000 and duration 8000 give the range 5000..8000.
        totalTimeMs = duration.coerceAtLeast(0L)
        rightTimeMs = end.coerceIn(0L, totalTimeMs)
        leftTimeMs = start.coerceIn(0L, rightTimeMs)
        currentTimeMs = leftTimeMs
        invalidate()
    }

    fun setCurrentTime(time: Long) {
        // While the playing mark is being dragged, outside updates are ignored so the mark stays
        // under the finger.
        if (dragging == 3) return
        currentTimeMs = time.coerceIn(0L, totalTimeMs)
        invalidate()
    }

    /** Moves the start thumb to [time], kept within 0 and MIN_RANGE_MS before the end. */
    fun moveStart(time: Long) {
        // With end 10000, a time of 9500 gives 9000. The lower bound of 0 is applied last, so if
        // end is under MIN_RANGE_MS the start becomes 0. The view is not redrawn here.
        leftTimeMs = time.coerceAtMost(rightTimeMs - MIN_RANGE_MS).coerceAtLeast(0L)
    }

    /** Moves the end thumb to [time], kept within MIN_RANGE_MS after the start and the total. */
    fun moveEnd(time: Long) {
        // With start 2500, a time of 3000 gives 3500. The total is applied last, so near the
        // song's end it wins over the gap.
        rightTimeMs = time.coerceAtLeast(leftTimeMs + MIN_RANGE_MS).coerceAtMost(totalTimeMs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height covers the thumbs, which are twice thumbWidth tall, plus 1.5 text sizes for
        // the labels.
        val text = if (showTimeText) textPaint.textSize * 1.5f else 0f
        val height = (thumbWidth * 2 + text).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    private fun trackLeft() = paddingLeft + thumbWidth
    /**
     * The width is at least 1 px, so timeOf never divides by zero.
     */
    private fun trackWidth() = (width - paddingRight - thumbWidth - trackLeft()).coerceAtLeast(1f)
    /**
     * With trackLeft 16, trackWidth 400 and a total of 10000 ms, time 2500 maps to x 116. A total
     * of zero puts every time at the track's start.
     */
    private fun xOf(time: Long) =
        trackLeft() + if (totalTimeMs > 0) trackWidth() * time / totalTimeMs else 0f
    /**
     * Touches beyond either end of the track pin to 0 or to the total.
     */
    private fun timeOf(x: Float) =
        ((x - trackLeft()) / trackWidth() * totalTimeMs).toLong().coerceIn(0L, totalTimeMs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = paddingTop.toFloat()
        val barTop = top + thumbWidth - barHeight / 2
        val left = xOf(leftTimeMs)
        val right = xOf(rightTimeMs)
        canvas.drawRect(trackLeft(), barTop, trackLeft() + trackWidth(), barTop + barHeight, trackPaint)
        canvas.drawRect(left, barTop, right, barTop + barHeight, rangePaint)
        // The start thumb is drawn left of its x and the end thumb right of its x, so the thumbs
        // frame the range without covering it.
        canvas.drawRect(left - thumbWidth, top, left, top + thumbWidth * 2, rangePaint)
        canvas.drawRect(right, top, right + thumbWidth, top + thumbWidth * 2, rangePaint)
        val current = xOf(currentTimeMs)
        canvas.drawRect(current - barHeight / 2, top, current + barHeight / 2, top + thumbWidth * 2, thumbPaint)
        if (showTimeText) {
            val y = top + thumbWidth * 2 + textPaint.textSize * 1.2f
            // The start label lines up with its thumb's left edge. The end label is shifted by its
            // measured width so it ends at its thumb's right edge.
            canvas.drawText(TimeUtils.formatDuration(leftTimeMs), left - thumbWidth, y, textPaint)
            val end = TimeUtils.formatDuration(rightTimeMs)
            canvas.drawText(end, right + thumbWidth - textPaint.measureText(end), y, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when there is no song leaves the touch to other views.
        if (!isEnabled || totalTimeMs <= 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                dragging = when {
                    // A press left of the start's x takes the start thumb. A press right of the
                    // end's x takes the end thumb. Anything between takes the playing mark.
                    x <= xOf(leftTimeMs) -> 1
                    x >= xOf(rightTimeMs) -> 2
                    else -> 3
                }
                startChange()
                // This keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The press position is applied at once, so a tap alone moves the thumb or the
                // mark there.
                onDrag(x)
            }
            MotionEvent.ACTION_MOVE -> onDrag(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (dragging) {
                    // A cancel is reported like a lift, with the last dragged values.
                    1, 2 -> changeTimeRange(leftTimeMs, rightTimeMs)
                    3 -> changeTimeCurrent(currentTimeMs)
                }
                dragging = 0
            }
        }
        return true
    }

    private fun onDrag(x: Float) {
        when (dragging) {
            1 -> {
                moveStart(timeOf(x))
                // The playing mark follows the start thumb.
                currentTimeMs = leftTimeMs
                changingStart(leftTimeMs)
            }
            2 -> {
                moveEnd(timeOf(x))
                changingEnd(rightTimeMs)
            }
            3 -> {
                // The mark cannot leave the selected range.
                currentTimeMs = timeOf(x).coerceIn(leftTimeMs, rightTimeMs)
                changingTime(currentTimeMs)
            }
        }
        invalidate()
    }
}
