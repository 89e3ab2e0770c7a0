/*
 * An ImageView that moves itself along a quadratic Bézier curve from startPoint to endPoint, and
 * repeats without end. animateBezier places the control point 100dp above the midpoint of the two
 * points. A ValueAnimator then uses BezierEvaluator to produce points, and onAnimationUpdate moves
 * the view to each point. Both points must be set through the setters or properties before
 * animateBezier is called. The view's background comes from the imagesrc attribute.
 */
package com.calmedor.videomaker.view.editor

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import com.calmedor.videomaker.R

import kotlin.math.pow

class BezierImageView : ImageView, AnimatorUpdateListener {

    private var backgroundDrawable: Drawable? = null

    private var animator: ValueAnimator? = null
    var startPoint: Point? = null
    var endPoint: Point? = null

    constructor(context: Context?) : this(context, null, 0) {}

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta =
                context?.obtainStyledAttributes(
                    attrs,
                    R.styleable.BezierImageView
                )
        backgroundDrawable = ta?.getDrawable(R.styleable.BezierImageView_imagesrc)
        ta?.recycle()
        // If the imagesrc attribute is absent, getDrawable returns null and the background is
        // cleared.
        background = backgroundDrawable
    }

    // 开始动画
    fun animateBezier(duration: Int) {
        // 判断起起、终点坐标
        if (startPoint == null || endPoint == null || startPoint == null || endPoint == null) {
            // Without both points, nothing changes. An animator that is already running keeps
            // going, because it is only cancelled further down.
            return;
        }
        // 确定路径中点坐标
        val controlPointX = (startPoint!!.x + endPoint!!.x) / 2;
        val controlPointY = (startPoint!!.y + endPoint!!.y) / 2;
        // 通过px得到放大coefficient倍的dp像素值
        val coefficient = 100;
        // Converts 100dp to pixels, for example 200px at density 2.0. It falls back to 0 if
        // context is null.
        val px =
                context?.let {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        coefficient.toFloat(),
                        it.resources.displayMetrics
                    ).toInt()
                } ?: 0;
        // 根据界面的变化，控制点y坐标可上下移动
        val controllPoint =
                Point(controlPointX, controlPointY - px);
        // 属性动画
        animator?.cancel()
        // The previous animator is cancelled first, so only one animator sets x and y. A new
        // update listener is attached to each new animator.
        animator =
                ValueAnimator.ofObject(BezierEvaluator(controllPoint), startPoint, endPoint);
        animator?.apply {
            addUpdateListener(this@BezierImageView)
            setDuration(duration.toLong())
            // 先加速后减速插值器
            setInterpolator(AccelerateDecelerateInterpolator())
            //重复次数
            setRepeatCount(ValueAnimator.INFINITE)
            //重复模式
            setRepeatMode(ValueAnimator.RESTART)
            // 开始动画
            start()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point: Point = animation.getAnimatedValue() as Point;
        // x and y set the view's position in its parent, including translation. So the points are
        // parent coordinates of the view's top-left corner.
        x = point.x.toFloat()
        y = point.y.toFloat()
        // 界面更新
        invalidate();
    }

    /**
     * 贝塞尔估值器
     */
     inner class BezierEvaluator(private val controllPoint: Point) :
            TypeEvaluator<Point> {
        /**
         * Evaluates B(t) = (1-t)²P0 + 2t(1-t)P1 + t²P2. For example, t = 0.5 with start (0, 0),
         * control (150, -100) and end (300, 200) gives x = 75 + 75 = 150 and y = -50 + 50 = 0. The
         * results are truncated toward zero by toInt.
         */
        override fun evaluate(fraction: Float, startPoint: Point, endPoint: Point): Point {
            val t: Float = fraction;
            val x =
                    ((1 - t).pow(2)) * startPoint.x + 2 * t * (1 - t) * controllPoint.x + t.pow(2) * endPoint.x;
            //y= (1-t)^2 * P0y + 2t(1-t) * P1y + t^2 * P2y
            val y =
                    ((1 - t).pow(2)) * startPoint.y + 2 * t * (1 - t) * controllPoint.y + t.pow(2) * endPoint.y;
            return Point(x.toInt(), y.toInt())
        }
    }

    /**
     * 设置起点坐标
     * @param startPoint
     */
    fun setStartPosition(startPoint: Point) {
        // This changes the caller's Point in place, moving it 10px up. Passing the same Point
        // again shifts it another 10px.
        startPoint.y -= 10;
        this.startPoint = startPoint;
    }

    /**
     * 设置终点末尾位置
     * @param endPoint
     */
    fun setEndPosition(endPoint: Point) {
        // Stored as given, with no offset, unlike the start point.
        this.endPoint = endPoint;
    }
}
