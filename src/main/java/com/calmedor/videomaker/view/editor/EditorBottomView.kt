/*
 * Builds the editor's bottom panel: a row of top icons switches between the tab layouts listed in
 * EditorTab, and the tabs are filled from resource arrays and from files under the app's assets.
 * Tab switching goes through showTab, which hides every child of root_view except the top bar and
 * the chosen tab layout, and through highlightTopIcon, which tints the chosen icon. Sticker and
 * text rows each hold a range seek bar. Its two thumb values are rounded and sent to the
 * EditorBottomCallback under a string key that matches the row's view tag, so removeIconView and
 * removeTextView can find the row again. Actions that need the host, such as choosing an image or
 * music or adding an icon, go only through the callback, which is null until setCallback is
 * called.
 */
package com.calmedor.videomaker.view.editor

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calmedor.videomaker.MyApplication
import com.calmedor.videomaker.R
import com.calmedor.videomaker.common.CustomTextView
import com.calmedor.videomaker.common.ViewSeekBarRang

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.roundToLong

import unnamed.AddTextClickListener
import unnamed.BackgroundAdapter
import unnamed.BackgroundClickListener
import unnamed.BackgroundItem
import unnamed.EFFECT_NAME
import unnamed.EditorBottomCallback
import unnamed.EffectAdapter
import unnamed.EffectClickListener
import unnamed.EffectItem
import unnamed.IconAdapterInitializer
import unnamed.IconScrollListener
import unnamed.ImageAdapter
import unnamed.ImageClickListener

class EditorBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Every use goes through a safe call, so clicks and range updates before setCallback are
     * silently dropped.
     */
    private var callback: EditorBottomCallback? = null
    /**
     * The index in this list is the tab position. Icons 0 to 4 map through findTabById to ANIM,
     * MUSIC, BACKGROUND, STATUS and TEXT, so no icon leads to TIME.
     */
    private val topIcons = arrayListOf(
        R.drawable.ic_slide_normal,
        R.drawable.icon_music_normal,
        R.drawable.icon_boder_normal,
        R.drawable.icon_status_normal,
        R.drawable.icon_text_normal

    )
    /**
     * Cache of (asset URI, "s1", "s2", ...) pairs, filled once by loadStatusIcons and reused on
     * later calls.
     */
    private val iconItems = ArrayList<Pair<String, String>>()
    /**
     * Lazy, but first read in init when the background adapter is built, so the asset scan runs
     * during construction.
     */
    private val mListBackground: ArrayList<BackgroundItem> by lazy { getBackgroundFromAsset() }
    private val effectItems = ArrayList<EffectItem>()
    private val imageAdapter = ImageAdapter(ImageClickListener(this))
    private val mIconAdapter: IconStickerAdapter by lazy(IconAdapterInitializer(this))


    init {
        inflate(context, R.layout.view_bottom_edittor_video, this)
        // Adds one equal-width icon per entry to linear_topview, and each click handler captures
        // its own index.
        for (tab in topIcons.indices) {
            // khỏi tạo Layout Icon
            val iconView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                    // Width 0 with weight 1 splits the bar evenly, so five icons each take a fifth
                    // of the width.
                    weight = 1f
                }

                val attribute = intArrayOf(R.attr.selectableItemBackground)
                val typedArray = context.obtainStyledAttributes(attribute)
                // Resolves the theme's selectableItemBackground to a resource id, or 0 if it is
                // unresolved. The id is read before recycle(), so recycling first is fine.
                val backgroundItemResource = typedArray.getResourceId(0,0)
                typedArray.recycle()
                setBackgroundResource(backgroundItemResource)
                isClickable= true
                isFocusable = true

                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setPadding(0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding))
                setImageResource(topIcons[tab])
                setOnClickListener {
                    val sc = findTabById(tab)
                    showTab(sc)
                    highlightTopIcon(tab)
                    // Runs after showTab(STATUS), which has already called loadStatusIcons. The
                    // add button therefore replaces whatever that call put in linear_status_view.
                    if (sc == EditorTab.STATUS) {
                        showAddIconButton()
                    }
                }
            }
            findViewById<LinearLayout>(R.id.linear_topview).addView(iconView)
        }
        // Starts on the ANIM tab with icon 0 tinted, so the initial screen matches the first top
        // icon.
        showTab(EditorTab.ANIM)
        highlightTopIcon(0)
        val animationEffectName = context.resources.getStringArray(R.array.bottom_effect_name)
        val animationEffects =
            arrayListOf<EFFECT_NAME>(EFFECT_NAME.Shine, EFFECT_NAME.Love, EFFECT_NAME.SHAPE,EFFECT_NAME.CIRCLE_SLIDE, EFFECT_NAME.CIRCLE,EFFECT_NAME.CIRCLE_LEFT_BOTTOM,EFFECT_NAME.CIRCLE_LEFT_TOP,EFFECT_NAME.CIRCLE_RIGHT_BOTTOM,EFFECT_NAME.CIRCLE_RIGHT_TOP,EFFECT_NAME.DIAMOND_IN,EFFECT_NAME.DIAMOND_OUT,EFFECT_NAME.ECLIPSE_IN,EFFECT_NAME.FOUR_TRIANGLE,EFFECT_NAME.OPEN_DOOR,EFFECT_NAME.PIN_WHEEL,EFFECT_NAME.RECT_RANDOM,EFFECT_NAME.SKEW_LEFT_MEARGE,EFFECT_NAME.SKEW_RIGHT_MEARGE,EFFECT_NAME.SQUARE_OUT,EFFECT_NAME.SQUARE_IN,EFFECT_NAME.VERTICAL_RECT,)
        val effectDimens = arrayListOf<Int>(
            R.drawable.shuffle, R.drawable.animation_2, R.drawable.ani_shape,
            R.drawable.circle_slide,R.drawable.circle_out, R.drawable.cricle_bottom_left, R.drawable.cricle_top_left, R.drawable.cricle_bottom_right, R.drawable.cricle_top_right,
            R.drawable.daimond_in, R.drawable.daimond_out, R.drawable.eclipse_in, R.drawable.four_train,
            R.drawable.open_door, R.drawable.pin_wheel, R.drawable.rect_rand,
            R.drawable.skew_left_close, R.drawable.skew_right_open, R.drawable.square_out,
            R.drawable.square_in, R.drawable.vertical_ran

        )

        // The names array sets how many effects are built. Each name is paired by position with
        // effectDimens and animationEffects (21 entries each), so the three lists must line up
        // entry for entry.
        for (index in animationEffectName.indices) {
            effectItems.add(
                EffectItem(
                    effectDimens[index],
                    animationEffectName[index],
                    animationEffects[index]
                )
            )
        }


        // animation views
        findViewById<RecyclerView>(R.id.rcvEffects).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = EffectAdapter(effectItems, EffectClickListener(this, this@EditorBottomView))
        }

        findViewById<RecyclerView>(R.id.rcvImages).apply {
            layoutManager =
                object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                    override fun a(): Boolean {
                        return false
                    }

                    override fun b(): Boolean {
                        return false
                    }
                }
            adapter = imageAdapter
        }


        // background views
        findViewById<RecyclerView>(R.id.recyclerview_background).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter =
                BackgroundAdapter(mListBackground, BackgroundClickListener(this@EditorBottomView))
        }

        // sticker views
        findViewById<RecyclerView>(R.id.recyclerview_icon_status).apply {
            // Stickers are laid out five per row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = mIconAdapter
            this.setOnScrollListener(IconScrollListener(this@EditorBottomView))
        }

        findViewById<ImageView>(R.id.img_add_text).setOnClickListener(AddTextClickListener(this))

        findViewById<CircleImageView>(R.id.imgAddImage).setOnClickListener {
            this.callback?.chooseImage()
        }

        findViewById<LinearLayout>(R.id.linear_music).setOnClickListener {
            this.callback?.chooseMusic()
        }
    }

    // handle load asset background view
    private fun getBackgroundFromAsset(): ArrayList<BackgroundItem> {
        val backgroudItems = ArrayList<BackgroundItem>()
        val assetManager = context.resources.assets

        // A null listing becomes an empty array, so a missing folder yields no backgrounds instead
        // of a crash.
        val fileList = assetManager.list("frames") ?: emptyArray()
        val filwNameList = context.resources.getStringArray(R.array.bottom_background_name)

        // The loop walks the asset files, and each file takes its display name from the string
        // array at the same index. The array needs at least as many names as there are files in
        // frames.
        for (index in fileList.indices) {
            val filePath = "file:///android_asset/frames/${(fileList[index])}"
            val fileName = (filwNameList[index])
            // The third argument is true only for the first file, at index 0.
            backgroudItems.add(
                BackgroundItem(
                    fileName,
                    filePath,index==0
                )
            )
        }

        return backgroudItems
    }

    /**
     * Tints the icon at position white and all others gray. Every child is cast to ImageView,
     * which matches the strip built by loadStatusIcons.
     */
    fun highlightStatusIcon(position: Int) {
        for (index in 0 until findViewById<LinearLayout>(R.id.linear_status_view).childCount) {
            val view =
                findViewById<LinearLayout>(R.id.linear_status_view).getChildAt(index) as ImageView
            if (index == position) {
                view.setColorFilter(
                    PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white_color), PorterDuff.Mode.SRC_ATOP)
                )
            } else {
                view.setColorFilter(
                    PorterDuffColorFilter(ContextCompat.getColor(context, R.color.gray_color), PorterDuff.Mode.SRC_ATOP)
                )
            }
        }
    }

    /**
     * Removes only the first text row whose tag, as a string, equals the given key. Breaking right
     * after removeView keeps the loop off the shifted child indices.
     */
    fun removeTextView(tag: String) {
        for (index in 0 until findViewById<LinearLayout>(R.id.linear_addText).childCount) {
            val view = findViewById<LinearLayout>(R.id.linear_addText).getChildAt(index)
            if (tag == view.getTag().toString()) {
                findViewById<LinearLayout>(R.id.linear_addText).removeView(view)
                break
            }
        }
    }

    /**
     * Looks up the tab whose position matches a top-icon index. An index with no match gives null,
     * and showTab then hides every tab layout.
     */
    fun findTabById(id: Int): EditorTab? {
        return EditorTab.values().firstOrNull {
            it.position == id
        }
    }

    /**
     * Unlike highlightStatusIcon, non-selected icons have their filter cleared instead of being
     * tinted gray, so they show their drawable's own colors.
     */
    fun highlightTopIcon(position: Int) {
        for (index in 0 until findViewById<LinearLayout>(R.id.linear_topview).childCount) {
            val view = findViewById<LinearLayout>(R.id.linear_topview).getChildAt(index) as ImageView
            if (index == position) {
                view.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.white_color),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            } else {
                view.setColorFilter(null)
            }

        }
    }

    /**
     * Clears the status strip and puts the inflated add-icon layout in its place. Because the
     * strip then holds one child, later loadStatusIcons calls return early and do not rebuild the
     * icon row.
     */
    fun showAddIconButton() {
        findViewById<LinearLayout>(R.id.linear_status_view).removeAllViews()
        findViewById<LinearLayout>(R.id.linear_status_view).setBackgroundColor(Color.WHITE)
        val addIconView =
            LayoutInflater.from(context).inflate(R.layout.bottom_bar_add_icon, null)
        findViewById<LinearLayout>(R.id.linear_status_view).addView(addIconView)
        addIconView.findViewById<ImageView>(R.id.img_AddIcon).setOnClickListener {
            this.callback?.AddIcon()
        }

    }

    fun removeIconView(uri: String) {
        for (i in 0 until findViewById<LinearLayout>(R.id.linear_icon).childCount) {
            val view = findViewById<LinearLayout>(R.id.linear_icon).getChildAt(i)
            if (view.tag == uri) {
                findViewById<LinearLayout>(R.id.linear_icon).removeView(view)
                break
            }
        }
    }

    fun setSongName(songName: String) {
        findViewById<CustomTextView>(R.id.tv_nameSong).text = songName

    }

    fun setCallback(callBack: EditorBottomCallback) {
        this.callback = callBack
    }

    /**
     * Adds one sticker row to linear_icon. The key "$iconUrl$id" is used both as the view tag and
     * as the callback key, which keeps removeIconView and the range data in step.
     */
    private fun addIconItem(iconUrl: String, id: Int) {
        //generate default view icon status
        val iconView = LayoutInflater.from(context).inflate(R.layout.item_icon_status, null)

        // set image
        val imageView = iconView.findViewById<ImageView>(R.id.img_icon)
        // Loads through the application instance rather than this view's context, so the request
        // is tied to the application and not to this view.
        Glide.with(MyApplication.getInstance()).load(iconUrl.toUri()).into(imageView)

        // set view parent tag
        iconView.tag = "$iconUrl$id"
        // set default value for seek bar
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time).setProgressLeftThumb(0f, false)
        // Sets the thumbs to the full 0 to 100 range before the listener is attached, and false is
        // passed here. The matching initial range is then sent to the callback by hand on the next
        // line.
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time).setProgressThumb(100f, false)

        // add vale born data and die data
        this.callback?.updateRangeData(0L, 100L, "$iconUrl$id")

        // set seek bar range
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time)
            .setOnSeekBarRangedChangeListener { maxThumb, progressRightThumb, progressLMax ->
                // update data for output string
                callback?.updateRangeData(
                    maxThumb.roundToLong(),
                    progressRightThumb.roundToLong(),
                    "$iconUrl$id"
                )
            }

        // add to icon list
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The same margin goes above and below, spacing the stacked rows evenly.
        params.setMargins(
            0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top),
            0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top)
        )
        // The layout was inflated with no parent, so these params are what sizes the row inside
        // linear_icon.
        findViewById<LinearLayout>(R.id.linear_icon).addView(iconView, params)


    }

    fun getImagesFromAsset(folder: String): ArrayList<String> {
        val frameRes = ArrayList<String>()
        val assetManager = context.resources.assets

        val fileList = assetManager.list("images/$folder") ?: emptyArray()

        for (index in fileList.indices) {
            val filePath = "file:///android_asset/images/$folder/${(fileList[index])}"
            frameRes.add(filePath)
        }

        return frameRes

    }


    /**
     * Same row layout as addIconItem, with the image hidden. The tag and callback key are copied
     * from the given TextView's tag.
     */
    private fun addTextItem(view: TextView?) {
        //generate default view icon status
        val iconView =
            LayoutInflater.from(context).inflate(R.layout.item_icon_status, null)
        // set image
        val imageView = iconView.findViewById<ImageView>(R.id.img_icon)
        imageView.visibility = View.GONE
        // set view parent tag

        iconView.tag = view?.tag

        // set default value for seek bar
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time).setProgressLeftThumb(0f, false)
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time).setProgressThumb(100f, false)

        // set name text
        val childCount = findViewById<LinearLayout>(R.id.linear_addText).childCount
        // Labels rows by count before adding, so with two rows already present the new one reads
        // "T3". Labels are not renumbered after removeTextView.
        iconView.findViewById<TextView>(R.id.tv_text).text = "T${childCount + 1}"

        // add vale born data and die data
        this.callback?.updateRangeData(0L, 100L, "${view?.tag}")

        // set seek bar range
        iconView.findViewById<ViewSeekBarRang>(R.id.ranger_bar_time)
            .setOnSeekBarRangedChangeListener { maxThumb, progressRightThumb, progressLMax ->
                // update data for output string
                callback?.updateRangeData(
                    maxThumb.roundToLong(),
                    progressRightThumb.roundToLong(),
                    "${view?.tag}"
                )
            }

        // add to text list
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top),
            0, context.resources.getDimensionPixelOffset(R.dimen.item_range_margin_top)
        )
        findViewById<LinearLayout>(R.id.linear_addText).addView(iconView, params)
    }

    fun loadStatusIcons() {
        // The asset scan runs only while the cache is empty, and the second pair element numbers
        // files from 1, giving "s1", "s2", and so on.
        if (iconItems.isEmpty()) {
            val filePath = "file:///android_asset/icon_res/"
            val iconFiles = context.resources.assets.list("icon_res") ?: emptyArray()
            for ((index, resource) in iconFiles.withIndex()) {
                iconItems.add(Pair("$filePath$resource", "s${index + 1}"))
            }
        }

        // Any existing child, including the add-icon button from showAddIconButton, stops the
        // strip from being rebuilt.
        if (findViewById<LinearLayout>(R.id.linear_status_view).childCount > 0) return

        findViewById<LinearLayout>(R.id.linear_status_view).removeAllViews()
        findViewById<LinearLayout>(R.id.linear_status_view).setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_bg_bottom)
        )

        for (i in iconItems.indices) {
            val iconView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER
                    weight = 1f
                }
                val attribute = intArrayOf(R.attr.selectableItemBackground)
                val typedArray = context.obtainStyledAttributes(attribute)
                val backgroundItemResource = typedArray.getResourceId(0,0)
                typedArray.recycle()
                setBackgroundResource(backgroundItemResource)
                isClickable= true
                isFocusable = true
                setPadding(0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.icon_slide_padding))
                // Only the path is used here, and the "s" label in the pair is ignored.
                val (path, _) = iconItems[i]
                Glide.with(MyApplication.getInstance()).load(path.toUri()).into(this)
                setOnClickListener {
                    // The id is always -1 for icons added from this strip, so clicking the same
                    // icon twice adds two rows with the same tag and callback key.
                    addIconItem(iconItems[i].first, -1)
                    highlightStatusIcon(i)
                }
            }
            findViewById<LinearLayout>(R.id.linear_status_view).addView(iconView)
        }

        // Marks the first icon selected after a fresh build.
        highlightStatusIcon(0)
    }

    // display different tabs when the top icon(slide,music, ...) is clicked
    fun showTab(showTab: EditorTab?) {

        //hide all tabs
        for (index in 0 until findViewById<ConstraintLayout>(R.id.root_view).childCount) {
            // Keeps visible only the chosen tab's layout and the top icon bar. A null tab leaves
            // just the bar showing.
            val view = findViewById<ConstraintLayout>(R.id.root_view).getChildAt(index)
            view.visibility =
                if ((showTab != null && view.id == showTab.layoutId) || view.id == R.id.linear_topview)
                    View.VISIBLE
                else View.GONE
        }

        // show specific tab

        when (showTab) {
            // ANIM and MUSIC share layout_animation, so these branches choose which half of that
            // layout is visible.
            EditorTab.ANIM -> {
                findViewById<LinearLayout>(R.id.linear_music).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rcvEffects).visibility = View.VISIBLE
            }
            EditorTab.MUSIC -> {
                findViewById<LinearLayout>(R.id.linear_music).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rcvEffects).visibility = View.GONE
            }
            // STATUS fills its strip lazily on first display. The other tabs need no extra work
            // here.
            EditorTab.STATUS -> loadStatusIcons()
            else -> {}
        }

    }

    /**
     * Shows at most seven images. With 10 paths only the first 7 are kept, and with 3 paths all 3
     * are shown.
     */
    fun setImagePaths(listPath: List<String>) {
        imageAdapter.apply {
            images.clear()
            // Caps the count at seven so slice never reads past the end of a shorter list.
            val actualSize = if (listPath.size > 7) 7 else listPath.size
            // Assigns a fresh copy of the slice, so later changes to the caller's list do not
            // reach the adapter.
            images = ArrayList(listPath.slice(0 until actualSize))
            notifyDataSetChanged()
        }
    }

    /**
     * layoutId is the root_view child that showTab reveals, and position is the top-icon index
     * used by findTabById.
     */
    enum class EditorTab(val layoutId: Int, val position: Int) {
        ANIM(R.id.layout_animation, 0),
        MUSIC(R.id.layout_animation, 1),
        BACKGROUND(R.id.layout_background, 2),
        STATUS(R.id.layout_status, 3),
        TEXT(R.id.layout_add_text, 4),
        /**
         * Position 5 has no entry in topIcons, so this tab can be shown only by calling showTab
         * directly.
         */
        TIME(R.id.layout_time_frame, 5)

    }

}
