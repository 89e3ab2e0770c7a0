/*
 * Shows a bitmap overlay that the user can drag, scale, rotate and flip. One
 * android.graphics.Matrix holds the sticker's whole transform. onDraw paints the bitmap through
 * that matrix and, while inEdit is true, also draws a white outline and delete, flip, resize and
 * optional edit icons at the four transformed corners. Each draw also rebuilds the Region objects
 * used for hit testing, so onTouchEvent checks touches against the geometry of the latest draw. A
 * touch-down picks one gesture by region, later moves update the matrix, and most events end by
 * pulling the translation back inside viewWidth by viewHeight. Delete, edit and drag activity is
 * reported through OperationListener.
 */
package com.calmedor.videomaker.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.calmedor.videomaker.R

import unnamed.LogUtils

import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class StickerView : AppCompatImageView {
    /**
     * These sizes are in dp until the constructor multiplies them by the screen density.
     * iconHalfSize is half the side of each square corner icon, so at density 3 an icon is 72 px
     * wide.
     */
    private var strokeWidth = 1f
    private var iconHalfSize = 12f
    private var density = 1f

    /**
     * Set by a touch-down on the resize icon or on the body, and cleared on ACTION_UP or
     * ACTION_CANCEL. Resize is tested first, so it wins when both regions hold the touch point.
     */
    private var isScaling = false
    /**
     * Last pointer position in screen coordinates (rawX/rawY). It is refreshed on every touch-down
     * and after each drag step.
     */
    private var lastTouchRawX = 0f
    private var lastTouchRawY = 0f

    private var isMoving = false
    /**
     * Pivot, pointer distance from it and pointer angle in degrees, all captured on a resize
     * touch-down. Each move compares against the stored distance and angle and then replaces them,
     * while the pivot stays fixed for the whole gesture.
     */
    var mDiagonalLength = 0f
    var mMidPointX = 0f
    var mMidPointY = 0f
    var mLastDegrees = 0f

    /**
     * Shared scratch array that every matrix getter below and getStickerMatrix refill, so a value
     * read from it is only current until the next read.
     */
    private val matrixValues = FloatArray(9)
    /**
     * Bounds used by the clamp in onTouchEvent. Only setupSize sets them, and while the height is
     * zero no clamping happens.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private val matrix = Matrix()

    private val blackPaint = Paint()
    private val bluePaint = Paint()
    var _isSticker = true
    private val greenPaint = Paint()

    private val borderPaint = Paint()

    /**
     * Hit areas for the corner icons. onDraw fills them only while inEdit is true, and the inEdit
     * and showEditIcon setters empty them.
     */
    private val resizeRegion = Region()
    private val deleteRegion = Region()
    private val flipRegion = Region()
    private val editRegion = Region()

    /**
     * Outline of the transformed bitmap, rebuilt on every draw; a touch inside it starts a drag.
     */
    private val bodyRegion = Region()

    private val resizeIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_resize)
    private val cancelIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_cancel_transform)
    private val flipIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_flip)
    private val editIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_edit)

    private var operationListener: OperationListener? = null
    var deleteCallback: (() -> Unit)? = null

    private var bitmap: Bitmap? = null

    fun getBitmap(): Bitmap? {
        return bitmap
    }

    /**
     * Adds a random offset to the existing matrix instead of resetting it, so calling this twice
     * moves the sticker twice. A null bitmap is ignored, and before layout getWidth() is 0, so the
     * offsets become exactly the bitmap's width and height.
     */
    fun setBitmap(param: Bitmap?) {
        if (param != null) {
            val width = param.width
            // When the view is less than twice the bitmap's width or height, the offset on that
            // axis is the bitmap's size. E.g. view width 1080 and bitmap width 300 pick x in
            // 300..780.
            val x = IntRange(width, maxOf(width, getWidth() - param.width)).random()
            val height = param.height
            val y = IntRange(height, maxOf(height, getHeight() - param.height)).random()
            matrix.postTranslate(x.toFloat(), y.toFloat())
            this.bitmap = param
            requestLayout()
        }
    }

    /**
     * Leaving edit mode empties the icon regions because onDraw refreshes them only inside its
     * inEdit branch. Without this, taps where the hidden icons used to be would still delete,
     * flip, edit or resize.
     */
    var inEdit: Boolean = false
        set(value) {
            field = value
            if (!value) {
                resizeRegion.setEmpty()
                deleteRegion.setEmpty()
                flipRegion.setEmpty()
                editRegion.setEmpty()
            }
            invalidate()
        }

    /**
     * The edit icon's region is rebuilt only when the icon is drawn, so hiding the icon must empty
     * its region.
     */
    var showEditIcon: Boolean = false
    set(value) {
        field = value
        if (!value) {
            editRegion.setEmpty()
        }
        invalidate()
    }

    /**
     * Each getter re-reads the whole matrix into matrixValues and returns one entry. In Android's
     * layout, a bitmap point (x, y) maps to (scaleX*x + skewX*y + transX, skewY*x + scaleY*y +
     * transY).
     */
    private val matrixScaleX: Float get() {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    private val matrixScaleY: Float get (){
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_Y]
    }

    private val matrixSkewX: Float get() {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSKEW_X]
    }

    private val matrixSkewY: Float get (){
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSKEW_Y]
    }

    private  val matrixTranslateX: Float get() {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_X]
    }

    private val matrixTranslateY: Float get() {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_Y]
    }

    /**
     * Receives the area the sticker must stay within. Until this runs with a non-zero height,
     * onTouchEvent does no clamping.
     */
    fun setupSize(width: Int, height: Int) {
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        invalidate()
        LogUtils.log("setupSize: width = $width---heigh: $height")
    }

    /**
     * The only constructor takes an AttributeSet, which is the form used when the view is inflated
     * from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0){
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // Density converts the dp sizes to pixels, and borderPaint draws the edit outline as a
        // stroke of the scaled width.
        density = context.resources.displayMetrics.density

        strokeWidth *= density
        iconHalfSize *= density

        blackPaint.isAntiAlias = true
        blackPaint.color = Color.BLACK

        bluePaint.isAntiAlias = true
        bluePaint.color = Color.BLUE

        borderPaint.color = Color.WHITE
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = strokeWidth

        greenPaint.color = Color.GREEN
        greenPaint.isAntiAlias = true
        greenPaint.style = Paint.Style.FILL
    }

    /**
     * Returns the shared matrixValues array itself after refreshing it, so later getter calls
     * overwrite what the caller holds. setBitmapWithMatrix accepts this same nine-value layout to
     * restore a transform.
     */
    fun getStickerMatrix(): FloatArray {
        matrix.getValues(matrixValues)
        return matrixValues
    }

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn and no region is updated until a bitmap is set.
        val bitmap = this.bitmap ?: return

        // Corners of the bitmap after the matrix: 1 is top-left, 2 top-right, 3 bottom-left and 4
        // bottom-right in bitmap space. For example, scale 1, no skew, translation (100, 50) and a
        // 200×80 bitmap give (100,50), (300,50), (100,130) and (300,130).
        val x1 = matrixTranslateX
        val y1 = matrixTranslateY
        val x2 = matrixTranslateX + matrixScaleX * bitmap.width
        val y2 = matrixTranslateY + matrixSkewY * bitmap.width
        val x3 = matrixTranslateX + matrixSkewX * bitmap.height
        val y3 = matrixTranslateY + matrixScaleY * bitmap.height
        val x4 = x2 + matrixSkewX * bitmap.height
        val y4 = y3 + matrixSkewY * bitmap.width

        canvas.save()
        canvas.drawBitmap(bitmap, matrix, null)

        // Visiting the corners in the order 1, 2, 4, 3 follows the quadrilateral's edges instead
        // of crossing it, so bodyRegion matches the sticker's outline even when rotated.
        val path = android.graphics.Path().also {
            it.moveTo(x1, y1)
            it.lineTo(x2, y2)
            it.lineTo(x4, y4)
            it.lineTo(x3, y3)
            it.lineTo(x1, y1)
            it.close()
        }
        setRegionFromPath(bodyRegion, path)

        // Each icon is a square of side 2*iconHalfSize centred on a corner: delete on 1, edit on
        // 2, flip on 3 and resize on 4. Its hit region and drawn rect share the same bounds, and
        // the icons stay upright because they are placed by corner position rather than drawn
        // through the matrix.
        if (inEdit){

            canvas.drawPath(path, borderPaint)
            canvas.restore()
            // resize /////////////////////////////////////////////////////////////////////////

            val resizePath = android.graphics.Path().also {
                it.addRect(0f, 0f, 2 * iconHalfSize, iconHalfSize * 2, android.graphics.Path.Direction.CCW)
                it.offset(x4 - iconHalfSize, y4 - iconHalfSize)
            }
            setRegionFromPath(resizeRegion, resizePath)

            val resizeDstRect = RectF(x4 - iconHalfSize, y4 - iconHalfSize, x4 + iconHalfSize, y4 + iconHalfSize)
            canvas.drawBitmap(resizeIcon, null, resizeDstRect, null)


            // delete /////////////////////////////////////////////////////////////////////////

            val cancelPath = android.graphics.Path().also {
                it.addRect(0f, 0f, 2 * iconHalfSize, iconHalfSize * 2, android.graphics.Path.Direction.CCW)
                it.offset(x1 - iconHalfSize, y1 - iconHalfSize)
            }
            setRegionFromPath(deleteRegion, cancelPath)

            val cancelDstRect = RectF(x1 - iconHalfSize, y1 - iconHalfSize, x1 + iconHalfSize, y1 + iconHalfSize)
            canvas.drawBitmap(cancelIcon, null, cancelDstRect, null)


            // flip /////////////////////////////////////////////////////////////////////////

            val flipPath = android.graphics.Path().also {
                it.addRect(0f, 0f, 2 * iconHalfSize, iconHalfSize * 2, android.graphics.Path.Direction.CCW)
                it.offset(x3 - iconHalfSize, y3 - iconHalfSize)
            }
            setRegionFromPath(flipRegion, flipPath)

            val flipDstRect = RectF(x3 - iconHalfSize, y3 - iconHalfSize, x3 + iconHalfSize, y3 + iconHalfSize)
            canvas.drawBitmap(flipIcon, null, flipDstRect, null)


            // edit /////////////////////////////////////////////////////////////////////////
            if (showEditIcon){
                val editPath = android.graphics.Path().also {
                    it.addRect(0f, 0f, 2 * iconHalfSize, iconHalfSize * 2, android.graphics.Path.Direction.CCW)
                    it.offset(x2 - iconHalfSize, y2 - iconHalfSize)
                }
                setRegionFromPath(editRegion, editPath)

                val editDstRect = RectF(x2 - iconHalfSize, y2 - iconHalfSize, x2 + iconHalfSize, y2 + iconHalfSize)
                canvas.drawBitmap(editIcon, null, editDstRect, null)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view reports the event as unhandled and changes nothing, clamping included.
        if (!isEnabled) return false

        var handled = false // Giá trị để xác định sự kiện đã được xử lý hay chưa

        // A null event matches only the else branch, so handled becomes true and the clamp below
        // still runs.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchRawX = event.rawX
                lastTouchRawY = event.rawY

                // The first region holding the touch wins, in the order resize, delete, flip,
                // edit, body, so an icon overlapping the body takes the tap. If none matches,
                // handled stays false and the method returns false, so Android sends this view no
                // further events of that gesture.
                when {
                    resizeRegion.contains(event.x.toInt(), event.y.toInt()) -> {
                        isScaling = true

                        val values = FloatArray(9)
                        matrix.getValues(values)
                        val transX = matrixTranslateX
                        val transY = matrixTranslateY

                        // The pivot is the midpoint between the top-left corner (the translation)
                        // and the touch on the resize icon. For an unrotated 200×100 sticker at
                        // (0,0) touched at (200,100), the pivot is (100,50), the sticker's centre.
                        mMidPointX = (transX + event.x) / 2f
                        mMidPointY = (transY + event.y) / 2f

                        mDiagonalLength = hypot((event.x - mMidPointX).toDouble(), (event.y - mMidPointY).toDouble()).toFloat()
                        mLastDegrees = Math.toDegrees(atan2(event.y - mMidPointY, event.x - mMidPointX).toDouble()).toFloat()

                        // Returns before the onEdit notification and the clamp, so starting a
                        // resize does not move the sticker.
                        return true
                    }
                    // The view does not remove itself; removal is left to the listener, and
                    // nothing happens when no listener is set.
                    deleteRegion.contains(event.x.toInt(), event.y.toInt()) -> {
                        // Xử lý thao tác xóa ở đây
                        operationListener?.onDeleteClick(this)
                        handled = true
                    }
                    // The midpoint of the top-left and bottom-right corners is the centre of the
                    // transformed bitmap, so mirroring about it flips the sticker in place. The
                    // flip happens on touch-down, so each tap flips once.
                    flipRegion.contains(event.x.toInt(), event.y.toInt()) -> {
                        val point = PointF()
                        // Tính toán điểm trung tâm của sticker dựa trên ma trận biến đổi
                        val values = FloatArray(9)
                        matrix.getValues(values)

                        val width = bitmap!!.width
                        val height = bitmap!!.height

                        // Tọa độ của các góc của bitmap sau khi áp dụng ma trận biến đổi
                        val p1x = 0f * values[0] + 0f * values[1] + values[2]
                        val p1y = 0f * values[3] + 0f * values[4] + values[5]

                        val p4x = width * values[0] + height * values[1] + values[2]
                        val p4y = width * values[3] + height * values[4] + values[5]

                        // Tính toán tọa độ của điểm trung tâm trên mặt phẳng
                        val centerX = (p1x + p4x) / 2
                        val centerY = (p1y + p4y) / 2

                        point.set(centerX, centerY)
                        // Post-scaling by (-1, 1) mirrors left-right in screen coordinates, on top
                        // of any rotation already in the matrix.
                        matrix.postScale(-1f, 1f, point.x, point.y)

                        invalidate()
                        handled = true
                    }
                    editRegion.contains(event.x.toInt(), event.y.toInt()) -> {
                        operationListener?.onEditClick(this)
                        handled = true
                    }
                    // A touch on the body only arms dragging; the sticker moves on the following
                    // ACTION_MOVE events.
                    bodyRegion.contains(event.x.toInt(), event.y.toInt())  -> {
                        isMoving = true
                        handled = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isScaling) {
                    val x = event.x
                    val y = event.y

                    val newDiagonalLength = hypot((x - mMidPointX).toDouble(), (y - mMidPointY).toDouble()).toFloat()
                    // Scale is the ratio of the pointer's new distance from the pivot to its
                    // previous distance, so going from 100 px to 150 px gives 1.5. Adding the
                    // change in angle as rotation means the point under the finger follows it in
                    // both distance and direction.
                    val scaleFactor = newDiagonalLength / mDiagonalLength
                    matrix.postScale(scaleFactor, scaleFactor, mMidPointX, mMidPointY)
                    mDiagonalLength = newDiagonalLength

                    val newDegrees = Math.toDegrees(atan2(y - mMidPointY, x - mMidPointX).toDouble()).toFloat()
                    val deltaDegrees = newDegrees - mLastDegrees
                    matrix.postRotate(deltaDegrees, mMidPointX, mMidPointY)
                    mLastDegrees = newDegrees

                    matrix.getValues(matrixValues)

                    invalidate()
                } else if (isMoving) {
                    // A drag adds the screen-coordinate delta since the last event to the
                    // translation and leaves scale and rotation unchanged.
                    val touchX = event.rawX
                    val touchY = event.rawY

                    matrix.postTranslate(touchX - lastTouchRawX, touchY - lastTouchRawY)

                    lastTouchRawX = touchX
                    lastTouchRawY = touchY

                    invalidate()
                }
                // ACTION_MOVE reports handled even when no gesture is active.
                handled = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScaling = false
                isMoving = false
                handled = true
            }
            else -> {
                handled = true
            }
        }

        // onEdit fires after each event while a drag is in progress, including the touch-down on
        // the body. It stops once ACTION_UP or ACTION_CANCEL clears the flag.
        if (isMoving) {
            operationListener?.onEdit(this)
        }

        // Giới hạn vị trí sticker trong phạm vi view
        if (viewHeight != 0f && bitmap != null) {
            // If the sticker's bounding box has slid past an edge of the view area, only the
            // translation is changed, so that the box's far side comes to rest limit pixels inside
            // that edge. Scale, rotation and skew are kept.
            val values = FloatArray(9)
            matrix.getValues(values)

            val width = bitmap!!.width
            val height = bitmap!!.height

            val scaleX = values[0]
            val skewX = values[1]
            var translateX = values[2]
            val skewY = values[3]
            val scaleY = values[4]
            var translateY = values[5]

            // Tọa độ của các góc của bitmap sau khi áp dụng ma trận biến đổi
            val p1x = 0f * scaleX + 0f * skewX + translateX
            val p1y = 0f * skewY + 0f * scaleY + translateY

            val p2x = width * scaleX + 0f * skewX + translateX
            val p2y = width * skewY + 0f * scaleY + translateY

            val p3x = 0f * scaleX + height * skewX + translateX
            val p3y = 0f * skewY + height * scaleY + translateY

            val p4x = width * scaleX + height * skewX + translateX
            val p4y = width * skewY + height * scaleY + translateY

            val minX = minOf(p1x, p2x, p3x, p4x)
            val maxX = maxOf(p1x, p2x, p3x, p4x)
            val minY = minOf(p1y, p2y, p3y, p4y)
            val maxY = maxOf(p1y, p2y, p3y, p4y)

            // Half the transformed width and height are taken from single matrix entries, so after
            // rotation or flipping they can be small or negative.
            val halfWidthX = width * scaleX / 2
            val halfHeightX = height * skewX / 2

            val halfWidthY = width * skewY / 2
            val halfHeightY = height * scaleY / 2

            var limit = maxOf(halfWidthX, halfWidthY)
            val limitH = maxOf(halfHeightX, halfHeightY)
            // For example, a 300×60 unrotated bitmap gives a half width of 150, which is capped to
            // 50, and limitH is 30.
            if (limit > 100){
                limit = 50f
            }

            Log.d("TAG", "limit = $limit")
            Log.d("TAG", "limitH = $limitH")

            val minLimit = min(limit, limitH)
            limit = max(limit, limitH)
            val ratio = 2f
            // limit is halved until it is at most twice the smaller half size, but never below it.
            // A 200×100 unrotated bitmap gives 100 and 50, a ratio of exactly 2, so limit stays
            // 100.
            while (limit / minLimit > ratio) {
                limit = max(limit / 2, minLimit)
            }
            // When the sticker is off the left edge, the translation becomes the smallest value of
            // limit minus a corner offset, which puts the rightmost corner at x = limit. With
            // limit 100 and a 200-wide unrotated sticker, min(100, -100, 100, -100) = -100, so the
            // right edge lands at 100.
            if (maxX < limit) {
                translateX = min(
                    min(
                        limit - scaleX * 0f - skewX * 0f,
                        limit - skewX * 0f - scaleX * bitmap!!.width
                    ), min(
                        limit - scaleX * 0f - skewX * bitmap!!.height,
                        limit - scaleX * bitmap!!.width - skewX * bitmap!!.height
                    )
                )
                if (translateX < -limit) {
                    translateX = -limit
                }
            }
            Log.e("TAG","mWidth = $viewWidth")
            Log.e("TAG","minX = $minX")
            val right = viewWidth - limit
            Log.e("TAG","right = $right")
            // When the sticker is off the right edge, the mirror case puts the leftmost corner at
            // x = right. With viewWidth 1080 and limit 100, right is 980, and a 200-wide unrotated
            // sticker gets translation max(980, 780, 980, 780) = 980.
            if (minX > right) {
                translateX = max(
                    max(
                        right - scaleX * 0f - skewX * 0f,
                        right - skewX * 0f - scaleX * bitmap!!.width
                    ), max(
                        right - scaleX * 0f - skewX * bitmap!!.height,
                        right - scaleX * bitmap!!.width - skewX * bitmap!!.height
                    )
                )
                if (translateX < right) {
                    translateX = right
                }
            }
            Log.d("TAG", "maxY = $maxY")
            Log.d("TAG", "limit = $limit")
            // The vertical pair works the same way, using skewY and scaleY as the per-corner
            // offsets. It puts the bottommost corner at y = limit, or the topmost corner at y =
            // viewHeight - limit.
            if (maxY < limit) {
                translateY = min(
                    min(
                        limit - skewY * 0f - scaleY * 0f,
                        limit - skewY * bitmap!!.width - scaleY * 0f
                    ),
                    min(
                        limit - skewY * 0f - scaleY * bitmap!!.height,
                        limit - skewY * bitmap!!.width - scaleY * bitmap!!.height
                    )
                )
            }
            val bottom = viewHeight - limit
            if (minY > bottom) {
                translateY = max(
                    max(
                        bottom - skewY * 0f - scaleY * 0f,
                        bottom - skewY * bitmap!!.width - scaleY * 0f
                    ),
                    max(
                        bottom - skewY * 0f - scaleY * bitmap!!.height,
                        bottom - skewY * bitmap!!.width - scaleY * bitmap!!.height
                    )
                )
            }
            // Only entries 2 and 5 (the translation) are written back. The clamp also runs for
            // events that started no gesture, such as a tap on delete or flip.
            values[2] = translateX
            values[5] = translateY
            matrix.setValues(values)

            Log.d("TAG", "mHeight = " + viewHeight)
            Log.d("TAG", "limit = $limit")

            invalidate();

        }

        return handled
    }
    /**
     * Replaces the bitmap without touching the matrix, so a new bitmap keeps the previous
     * position, scale and rotation.
     */
    fun setBitmapAndEdit(bitmap: Bitmap?, inEdit: Boolean){
        if (bitmap != null){
            this.bitmap = bitmap
            this.inEdit = inEdit
            requestLayout()
        }
    }
    /**
     * Restores a saved transform, such as the array from getStickerMatrix, by replacing the matrix
     * rather than adding to it. The array must hold nine values in Matrix order.
     */
    fun setBitmapWithMatrix(bitmap: Bitmap?, saveMatrix: FloatArray){
        if (bitmap != null){
            this.matrix.setValues(saveMatrix)
            this.bitmap = bitmap
            requestLayout()
        }
    }
    /**
     * Adds a random offset to the current matrix within the given area. The range is
     * 0..width-bitmapWidth when the bitmap fits, else 0..200, so width 1080 and a 300-wide bitmap
     * give 0..780.
     */
    fun placeBitmap(bitmap: Bitmap?, inEdit: Boolean, width: Int, height: Int){
        if (bitmap != null){
            val translateX = IntRange(0, if (width-bitmap.width >=0) width-bitmap.width else 200).random()
            val translateY = IntRange(0, if (height-bitmap.height >=0) height-bitmap.height else 200).random()
            this.matrix.postTranslate(translateX.toFloat(), translateY.toFloat())
            this.bitmap = bitmap
            requestLayout()
            this.inEdit = inEdit
        }
    }

    /**
     * Region.setPath needs a clip region. Using the path's own bounds, truncated to whole pixels,
     * turns the path into a hit-test region covering its area.
     */
    fun setRegionFromPath(region: Region, path: android.graphics.Path) {
        val bounds = RectF()
        path.computeBounds(bounds, true)

        region.setPath(
            path,
            Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        )
    }

    /**
     * onEdit and onEditClick have empty default bodies, so an implementer only has to supply
     * onDeleteClick.
     */
    interface OperationListener {
        fun onDeleteClick(view: StickerView)
        fun onEdit(view: StickerView) {

        }
        fun onEditClick(view: StickerView) {

        }
    }
}
