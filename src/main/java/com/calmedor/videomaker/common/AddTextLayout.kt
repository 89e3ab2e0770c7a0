/*
 * Builds a text-sticker editing panel and keeps one shared TextStickerData in step with its
 * controls, rendering it to a bitmap preview after most edits. The textMode field is set by four
 * tab labels and decides whether color, opacity and size edits go to the text, stroke, label or
 * shadow properties; updateSeekBars reads those properties back into the two seek bars when the
 * tab changes. The sticker data stays null until the user confirms text (IME Done through
 * updatePreview, or getTextSticker) or a caller passes one to setEditInput, so picker and seek bar
 * edits made before that change nothing. Callers read the result with getTextSticker and drop it
 * with clearInput or reset.
 */
package com.calmedor.videomaker.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.greensoft.gpufilter.TextStickerData
import com.calmedor.videomaker.R
import unnamed.ColorAdapter
import unnamed.ColorItem
import unnamed.FontAdapter
import unnamed.FontItem
import unnamed.Jf
import unnamed.StickerRenderer
import unnamed.ViewHelper

/**
 * Only the two constructors that take attributes call init; the one-argument constructor does not
 * inflate the layout or wire any listeners.
 */
class AddTextLayout : ConstraintLayout {
    // 0 = text, 1 = stroke, 2 = label, 3 = shadow
    private var textMode = 0
    /**
     * Picks from the color list arrive in onColorPicked; the highlighted entry is also set
     * directly through setSelection.
     */
    private val colorAdapter = ColorAdapter { onColorPicked(it) }

    /**
     * Filled once in init with the four tab labels so that updateSelectedTextView can recolor all
     * of them on each tab change.
     */
    private val selectableTexts: MutableList<AppCompatTextView> = mutableListOf()
    private val fontAdapter = FontAdapter { onFontPicked(it) }
    /**
     * Shared by every edit handler and the renderer; null means no sticker has been created or
     * loaded yet.
     */
    private var textStickerData: TextStickerData? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * The attrs argument is not read; the method only inflates the layout and wires the views
     * inside it.
     */
    fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.layout_add_text, this)

        findViewById<RecyclerView>(R.id.recyclerView_Color1).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = colorAdapter
        }

        selectableTexts.addAll(
            listOf(
                findViewById(R.id.tv_select_text),
                findViewById(R.id.tv_select_stroke),
                findViewById(R.id.tv_select_label),
                findViewById(R.id.tv_select_shadow)
            )
        )
        // Opacity starts at 100 and size at 50, the same values reset restores and updateSeekBars
        // uses for text mode when there is no sticker.
        findViewById<SeekBarWidthText>(R.id.seekBar_opacity).apply {
            this.setMaxValue(100f)
            this.setProgress(100f)
        }

        findViewById<SeekBarWidthText>(R.id.seekBar_size).apply {
            this.setMaxValue(100f)
            this.setProgress(50f)
        }

        // Clears only the highlight in the color list; the sticker's colors are left as they are.
        findViewById<ImageView>(R.id.ivClearColor).setOnClickListener {
            selectColor(null)
        }

        // The color and font lists share one place on screen, so showing one hides the other;
        // ivFont does the reverse.
        findViewById<ImageView>(R.id.ivColor).setOnClickListener {
            findViewById<RecyclerView>(R.id.recyclerView_Font).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView_Color1).visibility = View.VISIBLE
        }

        // The tab's text color serves as its selected state, so tapping the tab that is already
        // highlighted does nothing; otherwise the mode changes, the tabs are recolored and the
        // seek bars are reloaded for the new part.
        findViewById<AppCompatTextView>(R.id.tv_select_text).setOnClickListener {
            val textView = it as AppCompatTextView
            if (!isSelectedColor(textView)) {
                textMode = 0
                updateSelectedTextView(textView)
                updateSeekBars()
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_select_stroke).setOnClickListener {
            val textView = it as AppCompatTextView
            if (!isSelectedColor(textView)) {
                textMode = 1
                updateSelectedTextView(textView)
                updateSeekBars()
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_select_label).setOnClickListener {
            val textView = it as AppCompatTextView
            if (!isSelectedColor(textView)) {
                textMode = 2
                updateSelectedTextView(textView)
                updateSeekBars()
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_select_shadow).setOnClickListener {
            val textView = it as AppCompatTextView
            if (!isSelectedColor(textView)) {
                textMode = 3
                updateSelectedTextView(textView)
                updateSeekBars()
            }
        }

        findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setOnProgressChangeListener(
            object : SeekBarWidthText.OnProgressChanged {
                override fun onTouchUp(value: Float, percent: Float, actionCode: String) {}
                override fun onTouchDown() {}
                override fun onProgressChange(
                    value: Float,
                    percent: Float,
                    actionString: String
                ) {
                    // The bar reports a percent from 0 to 100, which becomes a 0..1 opacity; for
                    // example 40 gives 0.4.
                    onOpacityChanged(percent / 100)
                }
            })

        findViewById<SeekBarWidthText>(R.id.seekBar_size).setOnProgressChangeListener(object :
            SeekBarWidthText.OnProgressChanged {
            override fun onTouchUp(value: Float, percent: Float, actionCode: String) {}
            override fun onTouchDown() {}
            override fun onProgressChange(value: Float, percent: Float, actionString: String) {
                // The raw percent is passed on, and onSizeChanged scales it differently for each
                // part.
                onSizeChanged(percent)
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView_Font).apply {
            layoutManager = GridLayoutManager(context, 2)
            this.adapter = fontAdapter
        }

        findViewById<ImageView>(R.id.ivFont).setOnClickListener {
            findViewById<RecyclerView>(R.id.recyclerView_Font).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView_Color1).visibility = View.GONE
        }
        // Switches from the rendered preview back to the editable field; setEditInput and reset
        // trigger this with performClick.
        findViewById<ImageView>(R.id.iv_keyboard).setOnClickListener {
            findViewById<ImageView>(R.id.ivContent).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.edtContent).visibility = View.VISIBLE
        }

        // Done commits the typed text and shows the preview; returning true consumes that action,
        // while false lets every other action take its default handling.
        findViewById<AppCompatEditText>(R.id.edtContent).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updatePreview()
                return@setOnEditorActionListener true
            }
            false
        }

        // Each alignment and style button is registered with ViewHelper under its own code from 0
        // to 9, passing this layout along.
        ViewHelper.setClickAction(1, this, findViewById<ImageView>(R.id.ivTextStyle))
        ViewHelper.setClickAction(2, this, findViewById<ImageView>(R.id.ivLeft))
        ViewHelper.setClickAction(3, this, findViewById<ImageView>(R.id.ivRight))
        ViewHelper.setClickAction(4, this, findViewById<ImageView>(R.id.ivCenter))
        ViewHelper.setClickAction(5, this, findViewById<ImageView>(R.id.iv_style_regular))
        ViewHelper.setClickAction(6, this, findViewById<ImageView>(R.id.iv_style_bold))
        ViewHelper.setClickAction(7, this, findViewById<ImageView>(R.id.iv_style_italic))
        ViewHelper.setClickAction(8, this, findViewById<ImageView>(R.id.iv_style_bold_italic))
        ViewHelper.setClickAction(9, this, findViewById<ImageView>(R.id.iv_style_strike))
        ViewHelper.setClickAction(0, this, findViewById<ImageView>(R.id.iv_style_underline))

        // Each button's touch area is widened through ViewHelper with the value 100 and its
        // parent; the cast requires that parent to be a View.
        val underline = findViewById<ImageView>(R.id.iv_style_underline)
        ViewHelper.expandTouchArea(underline, 100, underline.parent as View)
        val strike = findViewById<ImageView>(R.id.iv_style_strike)
        ViewHelper.expandTouchArea(strike, 100, strike.parent as View)
        val boldItalic = findViewById<ImageView>(R.id.iv_style_bold_italic)
        ViewHelper.expandTouchArea(boldItalic, 100, boldItalic.parent as View)
        val italic = findViewById<ImageView>(R.id.iv_style_italic)
        ViewHelper.expandTouchArea(italic, 100, italic.parent as View)
        val bold = findViewById<ImageView>(R.id.iv_style_bold)
        ViewHelper.expandTouchArea(bold, 100, bold.parent as View)
        val regular = findViewById<ImageView>(R.id.iv_style_regular)
        ViewHelper.expandTouchArea(regular, 100, regular.parent as View)
        val center = findViewById<ImageView>(R.id.ivCenter)
        ViewHelper.expandTouchArea(center, 100, center.parent as View)
        val right = findViewById<ImageView>(R.id.ivRight)
        ViewHelper.expandTouchArea(right, 100, right.parent as View)
        val left = findViewById<ImageView>(R.id.ivLeft)
        ViewHelper.expandTouchArea(left, 100, left.parent as View)
        val textStyle = findViewById<ImageView>(R.id.ivTextStyle)
        ViewHelper.expandTouchArea(textStyle, 100, textStyle.parent as View)
    }

    /**
     * Changes only which entry the color adapter highlights.
     */
    private fun selectColor(color: Int?) {
        colorAdapter.setSelection(color)
    }

    // Applies the opacity (0..1) to the part chosen by textMode
    private fun onOpacityChanged(opacity: Float) {
        when (textMode) {
            // Shadow opacity is stored ten times larger, so a slider value of 50 becomes 0.5 and
            // then 5.0; updateSeekBars divides by 10 to get back to 50.
            0 -> textStickerData?.textOpacity = opacity
            1 -> textStickerData?.strokeOpacity = opacity
            2 -> textStickerData?.labelOpacity = opacity
            else -> textStickerData?.shadowOpacity = opacity * 10f
        }
        renderSticker()
    }

    // Applies the size seek bar percentage to the part chosen by textMode
    private fun onSizeChanged(percent: Float) {
        when (textMode) {
            // Each part has its own full-scale value: at 50 percent the stroke width becomes 5,
            // the label size 30 and the shadow radius 5.
            1 -> textStickerData?.strokeWidth = percent * 10f / 100
            2 -> textStickerData?.labelSize = percent * 60f / 100f
            3 -> textStickerData?.shadowRadius = percent / 100f * 10f
            else -> {
                // getDimension returns pixels, so with a 200 px maximum a 50 percent bar gives a
                // 100 px font size.
                val maxSize = resources.getDimension(R.dimen.add_text_maxsize)
                textStickerData?.fontSize = percent * maxSize / 100f
            }
        }
        renderSticker()
    }

    // Moves both seek bars to the values of the part chosen by textMode
    private fun updateSeekBars() {
        when (textMode) {
            0 -> {
                // Inverse of onSizeChanged for text: a 100 px font with a 200 px maximum moves the
                // size bar to 50.
                val maxSize = resources.getDimension(R.dimen.add_text_maxsize)
                val opacity = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setProgress(
                    if (opacity != null) opacity.textOpacity * 100 else 100f
                )
                val size = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_size).setProgress(
                    if (size == null) 50f else 100 * (size.fontSize / maxSize)
                )
            }

            // Stroke values are turned back into percents by reversing the scaling in
            // onSizeChanged; a stroke width of 5 gives 50.
            1 -> {
                val opacity = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setProgress(
                    if (opacity == null) 100f else opacity.strokeOpacity * 100
                )
                val size = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_size).setProgress(
                    if (size != null) size.strokeWidth / 10f * 100 else 100f
                )
            }

            // A label size of 30 maps back to 30 / 60 * 100 = 50.
            2 -> {
                val opacity = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setProgress(
                    if (opacity == null) 100f else opacity.labelOpacity * 100
                )
                val size = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_size).setProgress(
                    if (size != null) size.labelSize / 60f * 100 else 100f
                )
            }

            else -> {
                val opacity = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setProgress(
                    if (opacity == null) 100f else opacity.shadowOpacity / 10f * 100
                )
                val size = textStickerData
                findViewById<SeekBarWidthText>(R.id.seekBar_size).setProgress(
                    if (size != null) size.shadowRadius / 10f * 100 else 100f
                )
            }
        }
        // Whatever the mode, the size bar and its label end up visible.
        findViewById<SeekBarWidthText>(R.id.seekBar_size).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvSize).visibility = View.VISIBLE
    }

    private fun onFontPicked(font: FontItem) {
        // With no sticker the font choice is dropped, and renderSticker then does nothing.
        textStickerData?.font = font.font
        renderSticker()
    }

    private fun onColorPicked(color: ColorItem) {
        // Without a sticker the pick is ignored; Color.parseColor throws IllegalArgumentException
        // if colorValue cannot be parsed.
        val data = textStickerData ?: return
        when (textMode) {
            0 -> data.textColor = Color.parseColor(color.colorValue)
            1 -> data.strokeColor = Color.parseColor(color.colorValue)
            2 -> data.labelColor = Color.parseColor(color.colorValue)
            else -> data.shadowColor = Color.parseColor(color.colorValue)
        }
        renderSticker()
    }

    private fun isSelectedColor(textView: AppCompatTextView): Boolean {
        // Compares the label's current text color with the value Jf.a returns for color_app_5, the
        // color that updateSelectedTextView gives the chosen tab.
        return textView.currentTextColor == Jf.a(context, R.color.color_app_5)
    }

    // Highlights the clicked tab and resets the others to white
    private fun updateSelectedTextView(clickedTextView: AppCompatTextView) {
        // Tabs are matched by view id, so exactly the clicked one gets the highlight color.
        for (textView in selectableTexts) {
            if (textView.id == clickedTextView.id) {
                textView.setTextColor(Jf.a(context, R.color.color_app_5))
                continue
            }
            textView.setTextColor(Jf.a(context, R.color.white))
        }
    }

    // Splits the text into the lines as laid out by the view
    fun splitLines(view: TextView): List<String> {
        val lines: MutableList<String> = arrayListOf()
        // Before the view has been laid out there is no Layout, and the result is an empty list.
        val layout = view.layout ?: return lines
        val lineCount = layout.lineCount
        val text = layout.text
        var start = 0
        // Each line's end offset becomes the next line's start, so the pieces cover the whole text
        // in order and a newline stays on the line it ends; for example "ab\ncd" yields "ab\n" and
        // "cd".
        for (i in 0 until lineCount) {
            val end = layout.getLineEnd(i)
            val str: String = text.subSequence(start, end).toString()
            lines.add(str)
            start = end
        }
        return lines
    }

    /**
     * With an existing sticker, the text and lines are refreshed from the field; otherwise a
     * sticker is created only when the field has text, and with an empty field the method returns
     * null.
     */
    fun getTextSticker(): TextStickerData? {
        var data= getTextStickerData()
        if(data!=null){
            data.text = findViewById<AppCompatEditText>(R.id.edtContent).text.toString()
            val lines = splitLines(findViewById<AppCompatEditText>(R.id.edtContent))
            data?.lines= ArrayList(lines)
        }else{
            if(!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edtContent).text)){
                val lines = splitLines(findViewById<AppCompatEditText>(R.id.edtContent))
                 // A new sticker takes its font size and color from the edit field and gets a
                 // fresh id from View.generateViewId.
                 data =  TextStickerData(
                    id = View.generateViewId(),
                    text = findViewById<AppCompatEditText>(R.id.edtContent).text.toString(),
                    fontSize = findViewById<AppCompatEditText>(R.id.edtContent).textSize,
                    textColor = findViewById<AppCompatEditText>(R.id.edtContent).currentTextColor,
                    lines = ArrayList(lines)
                )
                setTextStickerData(data)
                // The cast throws ClassCastException when the view's context is not an Activity.
                val activity = context as Activity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // When nothing has focus, a new View stands in so that a window token can still be
                // passed to hideSoftInputFromWindow.
                val currentFocus: View = activity.currentFocus ?: View(activity)
                imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }

        }

        return textStickerData
    }

    fun getTextStickerData(): TextStickerData? {
        return textStickerData
    }

    /**
     * Loads an existing sticker into the editor: it stores the data, fills the field, switches
     * from preview to editing and highlights the sticker's text color in the list.
     */
    fun setEditInput(stickerData : TextStickerData?) {
        setTextStickerData(stickerData)
        findViewById<AppCompatEditText>(R.id.edtContent).setText(stickerData?.text)
        // With no sticker, the field's text color falls back to white.
        findViewById<AppCompatEditText>(R.id.edtContent).setTextColor(stickerData?.textColor ?: Color.parseColor("#ffffff"))
        findViewById<ImageView>(R.id.iv_keyboard).performClick()
        colorAdapter.setSelection(stickerData?.textColor)

        // Finds the first list entry whose parsed color equals the sticker's text color; a null
        // sticker never matches.
        val matchedColor: ColorItem? = colorAdapter.colors.find {
            stickerData != null && stickerData.textColor == Color.parseColor(it.colorValue)
        }

        // f receives the index of the matching entry, or 0 when no entry matches.
        if (matchedColor != null) {
            findViewById<RecyclerView>(R.id.recyclerView_Color1).f(
                colorAdapter.colors.indexOf(matchedColor)
            )
        } else {
            findViewById<RecyclerView>(R.id.recyclerView_Color1).f(
                0
            )
        }
    }

    fun setTextStickerData(data: TextStickerData?) {
        this.textStickerData = data
    }

    /**
     * Unlike reset, this leaves the color highlight, the seek bars and the visible view as they
     * are.
     */
    fun clearInput() {
        setTextStickerData(null)
        findViewById<AppCompatEditText>(R.id.edtContent).setText("")
    }

    fun reset() {
        setTextStickerData(null)
        findViewById<AppCompatEditText>(R.id.edtContent).setText("")
        colorAdapter.setSelection(null)
        findViewById<SeekBarWidthText>(R.id.seekBar_opacity).setProgress(100f)
        findViewById<SeekBarWidthText>(R.id.seekBar_size).setProgress(50f)
        // Runs the keyboard button's listener, which hides the preview image and shows the edit
        // field.
        findViewById<ImageView>(R.id.iv_keyboard).performClick()
    }

    // Stores the typed text in the sticker and shows its rendered preview instead of the edit field
    private fun updatePreview() {
        // Lines are split from the field's current layout before it is hidden, so they match the
        // wrapping the user saw.
        val lines = splitLines(findViewById<AppCompatEditText>(R.id.edtContent))
        val data = getTextStickerData()
        // The first commit creates the sticker from the field's size and color; later commits
        // update only the text and lines, so earlier styling is kept.
        if (data == null) {
            setTextStickerData(
                TextStickerData(
                    id = View.generateViewId(),
                    text = findViewById<AppCompatEditText>(R.id.edtContent).text.toString(),
                    fontSize = findViewById<AppCompatEditText>(R.id.edtContent).textSize,
                    textColor = findViewById<AppCompatEditText>(R.id.edtContent).currentTextColor,
                    lines = ArrayList(lines)
                )
            )
        } else {
            data.text = findViewById<AppCompatEditText>(R.id.edtContent).text.toString()
            textStickerData?.lines = ArrayList(lines)
        }
        // The sticker is non-null here because it either already existed or was just set in the
        // branch above.
        val bitmap = StickerRenderer.render(textStickerData!!)
        findViewById<ImageView>(R.id.ivContent).setImageBitmap(bitmap)
        findViewById<ImageView>(R.id.ivContent).visibility = View.VISIBLE
        findViewById<AppCompatEditText>(R.id.edtContent).visibility = View.GONE
    }

    /**
     * Refreshes only the preview bitmap, does nothing while there is no sticker, and does not
     * change which view is visible.
     */
    fun renderSticker(){
        getTextStickerData()?.let { data ->
            val bitmap = StickerRenderer.render(data)
            findViewById<ImageView>(R.id.ivContent).setImageBitmap(bitmap)
        }
    }
}
