/*
 * Builds a toolbar from an inflated layout with a back icon, a title, a right action button and a
 * home icon, and sets it up from XML attributes when it is constructed. The public setters later
 * change text, visibility and click handlers. showSavedState switches the bar to its finished
 * look, and setTitleIcon changes the title's constraints before adding a trailing icon.
 */
package com.calmedor.videomaker.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.calmedor.videomaker.R
import app.network.check.setThrottledClickListener

class AppToolbar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var mBtnBack: AppCompatImageView
    lateinit var mTvTitle: AppCompatTextView
    lateinit var mBtnActionRight: MaterialButton
    lateinit var mBtnHome: AppCompatImageView

    init {
        inflate(context, R.layout.layout_app_toolbar, this)

        // The !! makes construction fail at once if the layout lacks any of the four ids, so every
        // lateinit field is set before any method runs.
        mBtnBack = findViewById(R.id.btn_back)!!
        mTvTitle = findViewById(R.id.tv_title)!!
        mBtnActionRight = findViewById(R.id.btn_action)!!
        mBtnHome = findViewById(R.id.btn_home)!!

        // The same dimension is used for top and bottom, and horizontal padding is zero.
        val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.dimen10)
        setPadding(0, paddingVertical, 0, paddingVertical)


        val typeArr =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)

        // Without a title attribute the text stays as the layout defines it.
        if (typeArr.hasValue(R.styleable.AppToolbar_title)) {
            mTvTitle.text = typeArr.getString(R.styleable.AppToolbar_title)
        }

        // The button shows only when action_text is present in XML, while setActionLabel later
        // decides by whether the text is blank.
        if (typeArr.hasValue(R.styleable.AppToolbar_action_text)) {
            mBtnActionRight.visibility = VISIBLE
            mBtnActionRight.text = typeArr.getString(R.styleable.AppToolbar_action_text)
        } else {
            mBtnActionRight.visibility = GONE
        }
        // The array is recycled after its last read, so nothing may read typeArr past this point.
        typeArr.recycle()
    }

    /**
     * Hides back and action and shows home, and each call sets a new throttled listener on the
     * home icon.
     */
    fun showSavedState(goHomeAction: () -> Unit) {
        setTitle(context.getString(R.string.tv_video_saved))
        mBtnActionRight.visibility = GONE
        mBtnBack.visibility = GONE
        mBtnHome.visibility = VISIBLE
        mBtnHome.setThrottledClickListener {
            goHomeAction()
        }
    }

    /**
     * The END constraint is cleared and applied before wrap-content width is set, so the title
     * fits its text and the end-side icon follows it instead of stretching to the edge.
     */
    fun setTitleIcon(iconRes: Int) {
        val icon = ResourcesCompat.getDrawable(context.resources, iconRes, null)

        val params = mTvTitle.layoutParams as LayoutParams
        params.width = LayoutParams.WRAP_CONTENT

        val set = ConstraintSet()
        set.clone(this)
        set.clear(mTvTitle.id, ConstraintSet.END)
        set.applyTo(this)

        mTvTitle.layoutParams = params
        // Cap the title width
        mTvTitle.maxWidth = (androidx.appcompat.app.x.l(context) * 0.6).toInt()

        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    fun setTitle(title: String) {
        mTvTitle.text = title
    }

    fun setActionLabel(text: String) {
        mBtnActionRight.text = text
        // A label such as "  " hides the button, which keeps label and visibility in step.
        mBtnActionRight.visibility = if (text.isNotBlank()) VISIBLE else GONE
    }

    fun setOnActionClickListener(onClickListener: OnClickListener) {
        mBtnActionRight.setThrottledClickListener {
            onClickListener.onClick(it)
        }
    }

    /**
     * Unlike the action and back buttons, title clicks use the plain listener without throttling.
     */
    fun setOnClickTitleListener(listener: OnClickListener) {
        mTvTitle.setOnClickListener(listener)
    }

    fun setOnClickBackListener(onClickListener: OnClickListener) {
        mBtnBack.setThrottledClickListener {
            onClickListener.onClick(it)
        }
    }
}
