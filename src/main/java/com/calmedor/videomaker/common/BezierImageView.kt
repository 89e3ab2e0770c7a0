/*
 * Moves this image view along a quadratic Bézier curve from startPoint to endPoint, repeating
 * forever. Callers set both points, usually through setStartPosition and setEndPosition, and then
 * call startAnimation with a duration in milliseconds; if either point is missing, nothing
 * happens. The ValueAnimator produces Points through BezierEvaluator, and onAnimationUpdate copies
 * each one into the view's x and y. Detaching the view cancels the animator, and reattaching
 * starts it again.
 */
package com.calmedor.videomaker.common

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import unnamed.Styleable

class BezierImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {
    private var backgroundDrawable: Drawable? = null

    init {
        // Index 0 of the styleable array is read as the background drawable; with a null context
        // the array is null, so the background becomes null.
        val typedArray = context?.obtainStyledAttributes(attrs, Styleable.BezierImageView)
        backgroundDrawable = typedArray?.getDrawable(0)
        typedArray?.recycle()
        background = backgroundDrawable
    }

    var startPoint: Point? = null
    var endPoint: Point? = null
    private var animator: ValueAnimator? = null

    fun startAnimation(time: Int) {
        val startP = startPoint
        val endP = endPoint
        if (startP != null && endP != null) {
            // The control point is the midpoint raised by 100dp, so the path bows upward; for
            // example, start (0,800) and end (400,0) at density 2 give midpoint (200,400) and
            // control point (200,200).
            val controllerX = (startP.x + endP.x) / 2
            val controllerY = (startP.y + endP.y) / 2
            val px2dp = context?.let {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    it.resources.displayMetrics
                ).toInt()
            } ?: 0
            val controllerPoint = Point(controllerX, controllerY - px2dp)

            // Any earlier animator is cancelled first, so two animators never write the position
            // at the same time.
            animator?.cancel()
            animator = ValueAnimator.ofObject(BezierEvaluator(controllerPoint), startPoint, endPoint)?.apply {
                addUpdateListener(this@BezierImageView)
                duration = time.toLong()
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        }
    }

    fun setEndPosition(point: Point) {
        endPoint = point
    }

    fun setStartPosition(point: Point) {
        // Changes the caller's Point in place, lifting it by 10 pixels.
        point.y = point.y - 10
        startPoint = point
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animator that onDetachedFromWindow cancelled, because a cancelled animator
        // reports that it is not started.
        animator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val pointF = valueAnimator.animatedValue as Point
        this.x = pointF.x.toFloat()
        this.y = pointF.y.toFloat()
        invalidate()
    }

    // Quadratic Bézier curve from the start to the end value, bent towards the control point.
    private inner class BezierEvaluator constructor(private val controlPoint: Point) : TypeEvaluator<Point> {
        /**
         * At time 0.5 the weights are 0.25, 0.5 and 0.25, so x values 0, 200 and 400 give 200;
         * results are truncated to whole pixels.
         */
        override fun evaluate(time: Float, startValue: Point, endValue: Point): Point {
            val invert = 1.0f - time
            val a = invert * invert
            val b = 2.0f * time * invert
            val c = time * time
            val i = a * startValue.x + b * controlPoint.x + c * endValue.x
            val i2 = a * startValue.y + b * controlPoint.y + c * endValue.y
            return Point(i.toInt(), i2.toInt())
        }
    }
}
