/*
 * Runs the slideshow editor: it takes the photos passed in the launching intent's bundle, hands
 * them to SlideShowViewModel, observes its LiveData events and fills horizontal lists of
 * transitions, filters, backgrounds and icon stickers. Icon and text stickers are StickerView
 * children of stickerContainer whose view id equals their StickerInfo id, and that shared id is
 * how chips in stickerAdapter, view model records and views find each other. The seek bar and
 * duration labels mirror the view model's duration. Photo and music choices return through
 * onActivityResult, and sticker time ranges are clamped whenever the video gets shorter.
 * currentSticker marks the one sticker in edit state, and each path that selects a sticker
 * switches the old one out of edit before switching the new one in.
 */
package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.library.greensoft.gpufilter.TextStickerData
import com.calmedor.videomaker.MyApplication
import com.calmedor.videomaker.R
import com.calmedor.videomaker.adapter.IconStickerAdapter
import com.calmedor.videomaker.base.BaseActivity
import com.calmedor.videomaker.common.AddTextLayout
import com.calmedor.videomaker.common.CustomTextView
import com.calmedor.videomaker.common.SeekBarDurationVideo
import com.calmedor.videomaker.common.StickerLayout
import com.calmedor.videomaker.common.StickerView
import com.calmedor.videomaker.common.ViewSeekBarRang
import com.calmedor.videomaker.model.MediaPhoto
import com.calmedor.videomaker.model.Songs
import com.calmedor.videomaker.model.StickerInfo
import com.calmedor.videomaker.renderer.SlideSurfaceView
import com.calmedor.videomaker.slide_show_transition.transition.GSTransition
import com.calmedor.videomaker.viewmodel.SlideShowViewModel

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.jvm.internal.Ref

import unnamed.ActionObserver
import unnamed.AddTextEndAction
import unnamed.AddTextHeightFactory
import unnamed.AnimationEndListener
import unnamed.AssetImage
import unnamed.BackgroundAdapter
import unnamed.BackgroundSelectListener
import unnamed.ColorUtils
import unnamed.ControlAdapter
import unnamed.ControlItemClickListener
import unnamed.ControlListFactory
import unnamed.DialogUtils
import unnamed.DismissOnClick
import unnamed.ExitCancelListener
import unnamed.ExitConfirmListener
import unnamed.ExportAction
import unnamed.ExportClickListener
import unnamed.FilterAdapter
import unnamed.FilterObserver
import unnamed.FilterSelectListener
import unnamed.IconClickListener
import unnamed.IconItem
import unnamed.IconScrollListener
import unnamed.IconStatusAdapterFactory
import unnamed.IndexedAction
import unnamed.IndexedListener
import unnamed.IndexedObserver
import unnamed.LogUtils
import unnamed.MusicClickListener
import unnamed.MusicObserver
import unnamed.PanelObserver
import unnamed.PhotoAdapter
import unnamed.PhotoFactory
import unnamed.QualityClickListener
import unnamed.SeekListener
import unnamed.SlideInterpolator
import unnamed.SlideShowViewModelFactory
import unnamed.StickerInfoCallback
import unnamed.StickerListSelectListener
import unnamed.StickerListState
import unnamed.StickerOperationHandler
import unnamed.TransitionAdapter
import unnamed.TransitionObserver
import unnamed.TransitionSelectListener
import unnamed.ViewClickListener
import unnamed.drawBitmap
import unnamed.getScreenHeight
import unnamed.gone
import unnamed.launchActivity
import unnamed.setOnClick
import unnamed.toDurationText
import unnamed.visible

class SlideShowActivity : BaseActivity() {

    /**
     * Start offset for the add-text panel's slide-in: showAddTextPanelUi animates translationY
     * from this value to 0.
     */
    private val addTextHeight: Float by lazy(AddTextHeightFactory(this))

    /**
     * Created lazily on first use. It holds the photos, stickers, duration and playback state that
     * every screen update here reads back.
     */
    val mSlideShowViewModel: SlideShowViewModel by lazy(SlideShowViewModelFactory(this))

    /**
     * Filled from the intent bundle in initView, refilled in place on request 6 and sent to the
     * picker by openPickPhoto. photoAdapter is given this same list.
     */
    private var selectedPhotos: ArrayList<MediaPhoto> = arrayListOf()
    private val photoAdapter = PhotoAdapter(PhotoFactory)
    /**
     * The animation, background and icon panels. setUpUILayoutBottom shows exactly one of them and
     * hides the rest.
     */
    private var bottomLayouts: ArrayList<View> = arrayListOf()

    private val transitionAdapter = TransitionAdapter(TransitionSelectListener(this))
    private val filterAdapter = FilterAdapter(FilterSelectListener(this))
    private val backgroundAdapter = BackgroundAdapter(BackgroundSelectListener(this))

    val mIconAdapter: IconStickerAdapter by lazy(IconStatusAdapterFactory(this))

    /**
     * Pairs of asset URI and a key made from the 1-based position, so the third file listed
     * becomes "s3". It is filled only once. The tab bar in loadIconsFromAssets has one ImageView
     * per entry, and the click listener receives that entry's index.
     */
    val iconList = arrayListOf<Pair<String, String>>()

    /**
     * Chips for the stickers of the current kind. Each item's id is the StickerInfo id, which is
     * also the StickerView id, so selections can be matched across the three.
     */
    val stickerAdapter: StickerListState = StickerListState(StickerListSelectListener(this))
    /**
     * True while icon stickers are edited and false for text stickers. updateStickerViews enables
     * only the views whose _isSticker equals this flag.
     */
    var isStickerMode = false
    /**
     * The sticker view currently in edit state, or null before any sticker has been added or
     * selected.
     */
    var currentSticker: StickerView? = null
    /**
     * Decides what updateTextSticker does: true updates the existing text sticker with the same
     * id, false adds a new one.
     */
    private var isTextEditMode = false

    /**
     * Readable from outside but written only by setFrame.
     */
    var frameName = "frame_anone"
        private set
    private var exitDialog: Dialog? = null

    /**
     * Assigned only in setupControlList, which initView reaches only when the bundle holds at
     * least one photo.
     */
    private lateinit var controlAdapter: ControlAdapter

    private val mControllers: ArrayList<Any> by lazy(ControlListFactory)

    override fun getDefaultTitle(): String = getString(R.string.slideshow)

    override fun getLayoutId(): Int {
        return R.layout.activity_slideshow
    }

    /**
     * The ViewClickListener and IndexedListener classes are shared by several targets. The integer
     * argument is what tells those targets apart when a click arrives.
     */
    override fun initListeners() {
        findViewById<LinearLayout>(R.id.linear_music).setOnClick(MusicClickListener(this))
        findViewById<SlideSurfaceView>(R.id.slideshow).setOnClick(ViewClickListener(0, this))
        findViewById<ImageView>(R.id.imvAddIcon).setOnClick(ViewClickListener(1, this))
        setOnBackClickListener(IndexedListener(0, this))
        setOnDoneClickListener(IndexedListener(1, this))
        findViewById<TextView>(R.id.tv_addtext).setOnClick(ViewClickListener(2, this))
        findViewById<CircleImageView>(R.id.imgAddImage).setOnClick(ViewClickListener(3, this))
    }

    override fun initData() {
        mSlideShowViewModel.loadData()
    }

    /**
     * With no bundle or an empty photo list, this returns before any observer, adapter or exit
     * dialog is set up, so the screen stays empty and back presses do nothing.
     */
    override fun initView() {
        shouldShowBanner()
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            selectedPhotos = bundle.getParcelableArrayList<MediaPhoto>("key_list_photo") ?: arrayListOf()
            if (selectedPhotos.isEmpty()) {
                return
            }
            // All observers are attached before setPhotos, so the view model's reaction to the
            // photos reaches this activity.
            mSlideShowViewModel.getCurrentPosition().observe(this, IndexedObserver(0, this))
            mSlideShowViewModel.getTransitionEvent().observe(this, TransitionObserver(this))
            mSlideShowViewModel.getFilterEvent().observe(this, FilterObserver(this))
            mSlideShowViewModel.getFrameEvent().observe(this, IndexedAction(0, this))
            mSlideShowViewModel.getPlayEvent().observe(this, IndexedObserver(1, this))
            mSlideShowViewModel.getBackgroundEvent().observe(this, IndexedObserver(2, this))
            mSlideShowViewModel.getPanelEvent().observe(this, PanelObserver(this))
            mSlideShowViewModel.getStickerEvent().observe(this, IndexedAction(1, this))
            mSlideShowViewModel.getActionEvent().observe(this, ActionObserver)
            mSlideShowViewModel.getMusicEvent().observe(this, MusicObserver(this))
            // Photos must be set before getDuration is read, because the duration follows the
            // photo list, as the before/after comparison in onActivityResult shows.
            mSlideShowViewModel.setPhotos(selectedPhotos)
            findViewById<SeekBarDurationVideo>(R.id.seekBar_progress).setMaxValue(
                mSlideShowViewModel.getDuration()
            )
            findViewById<CustomTextView>(R.id.tvCurrentDuration).setText(0L.toDurationText())
            findViewById<CustomTextView>(R.id.tvEndDuration).setText(
                mSlideShowViewModel.getDuration().toDurationText()
            )
            findViewById<SeekBarDurationVideo>(R.id.seekBar_progress).setOnSeekListener(SeekListener(this))
            setupControlList()
            val uri: Uri = Uri.parse(
                "android.resource://" + MyApplication.getContext().packageName + "/2131623958"
            )
            // The retriever holds native resources, so it is released right after the duration key
            // is read.
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(MyApplication.getContext(), uri)
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            mediaMetadataRetriever.release()
            // Built once and shown from onBackPressed when the add-text panel is not on screen. If
            // initView returned early it stays null, and the safe call there skips it.
            exitDialog = DialogUtils.createConfirmDialog(
                this,
                getString(R.string.cancel_edit_video),
                getString(R.string.dialog_exit),
                getString(R.string.dialog_cancel),
                ExitConfirmListener(this),
                ExitCancelListener
            )
            // The order must match the three panels that setUpUILayoutBottom toggles. Only one is
            // made visible at a time.
            bottomLayouts = arrayListOf(
                findViewById(R.id.layout_animation),
                findViewById(R.id.layout_background),
                findViewById(R.id.layout_icon)
            )
            photoAdapter.setItems(selectedPhotos)
            findViewById<RecyclerView>(R.id.rcvImages).apply {
                // Orientation 0 is horizontal. The overrides allow horizontal scrolling only, so
                // the strip never takes vertical drags.
                layoutManager = object : LinearLayoutManager(
                    context, 0, false
                ) {
                    override fun canScrollHorizontally(): Boolean {
                        return true
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                adapter = photoAdapter
            }
            findViewById<RecyclerView>(R.id.recycleView_Transition).apply {
                layoutManager = LinearLayoutManager(
                    this@SlideShowActivity, RecyclerView.HORIZONTAL, false
                )
                adapter = transitionAdapter
            }
            val transitionList = mSlideShowViewModel.getTransitionList()
            // The list contents are replaced in place, because the adapter owns its items list.
            // notifyDataSetChanged then redraws every row.
            transitionAdapter.items.clear()
            transitionAdapter.items.addAll(transitionList)
            transitionAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recyclerview_filter).apply {
                layoutManager = LinearLayoutManager(
                    this@SlideShowActivity, RecyclerView.HORIZONTAL, false
                )
                adapter = filterAdapter
            }
            val filterList = mSlideShowViewModel.getFilterList()
            filterAdapter.items.clear()
            filterAdapter.items.addAll(filterList)
            filterAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recyclerview_background).apply {
                layoutManager = LinearLayoutManager(
                    this@SlideShowActivity, RecyclerView.HORIZONTAL, false
                )
                adapter = backgroundAdapter
            }
            val backgroundList = mSlideShowViewModel.getBackgroundList(this)
            backgroundAdapter.items.clear()
            backgroundAdapter.items.addAll(backgroundList)
            findViewById<RecyclerView>(R.id.recyclerview_icon_status).apply {
                // Five icons per row.
                layoutManager = GridLayoutManager(context, 5)
                adapter = mIconAdapter
            }
            findViewById<RecyclerView>(R.id.recyclerview_icon_status)
                .setOnScrollListener(IconScrollListener(this))
            findViewById<RecyclerView>(R.id.recyclerView_sticker_selected).apply {
                layoutManager = LinearLayoutManager(context, 0, false)
                adapter = stickerAdapter
            }
            // Runs last, after the sticker lists and adapters exist, because it builds the icon
            // tab bar and highlights the first tab.
            loadIconsFromAssets()
        }
    }

    override fun onPause() {
        // Playback is paused before super.onPause, so the screen shows its paused state with the
        // pause icon when the user returns.
        pausePlaybackUi()
        findViewById<ImageView>(R.id.ivPause).visibility = View.VISIBLE
        super.onPause()
    }

    override fun onDestroy() {
        pausePlaybackUi()
        // The view model releases its resources here, after playback has been paused.
        mSlideShowViewModel.release()
        super.onDestroy()
    }

    private fun setupControlList() {
        findViewById<RecyclerView>(R.id.recycle_controlN).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        controlAdapter = ControlAdapter(mControllers, ControlItemClickListener(this))
        findViewById<RecyclerView>(R.id.recycle_controlN).adapter = controlAdapter
    }

    fun updateTextSticker() {
        // Null means the panel has no text to commit.
        val textStickerData = findViewById<AddTextLayout>(R.id.layout_add_text).getTextSticker()
        setScreenTitle(getDefaultTitle())
        // Nothing to commit: the panel closes, and the chip list and range bar stay visible only
        // when icon stickers exist.
        if (textStickerData == null) {
            findViewById<AddTextLayout>(R.id.layout_add_text).visibility = View.GONE
            if (mSlideShowViewModel.getIconStickerList().isEmpty()) {
                findViewById<RecyclerView>(R.id.recyclerView_sticker_selected).visibility = View.GONE
                findViewById<StickerLayout>(R.id.sticker_layout)
                    .findViewById<ViewSeekBarRang>(R.id.sticker_seekBar).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.recyclerView_sticker_selected).visibility = View.VISIBLE
                findViewById<StickerLayout>(R.id.sticker_layout)
                    .findViewById<ViewSeekBarRang>(R.id.sticker_seekBar).visibility = View.VISIBLE
            }
            return
        }
        // Rendered once and used by both the edit branch and the add branch.
        val drawBitmap = textStickerData.drawBitmap()
        if (isTextEditMode) {
            // Edit branch: the view model record is updated, and the chip with the same id is
            // renamed. If no chip matches, the find returns null and nothing is renamed.
            mSlideShowViewModel.updateTextSticker(textStickerData)
            with(stickerAdapter) {
                items.find {
                    it.id == textStickerData.id
                }?.name = textStickerData.text
                notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.recyclerView_sticker_selected).visibility = View.VISIBLE
            showStickerInfo(mSlideShowViewModel.getSticker(textStickerData.id))
            findViewById<AddTextLayout>(R.id.layout_add_text).visibility = View.GONE
            val stickerContainer = findViewById<FrameLayout>(R.id.stickerContainer)
            // Finds the StickerView whose id equals the text sticker id and swaps in the new
            // bitmap.
            for (i in 0 until stickerContainer.childCount) {
                val child = stickerContainer.getChildAt(i)
                if (child.id == textStickerData.id) {
                    (child as StickerView).setBitmapAndEdit(drawBitmap, true)
                }
            }
        } else {
            // Add branch: a new text sticker spans the whole video, so a duration of 15000 gives
            // the range 0..15000. The container's current size is stored with it.
            val stickerInfo = StickerInfo(
                id = textStickerData.id,
                imagePath = "",
                startTime = 0L,
                endTime = mSlideShowViewModel.getDuration(),
                isSticker = false,
                textSticker = textStickerData,
                containerWidth = findViewById<FrameLayout>(R.id.stickerContainer).width,
                containerHeight = findViewById<FrameLayout>(R.id.stickerContainer).height
            )
            LogUtils.log("add_text_bitmap = $drawBitmap")
            // Enabled is true, so the new view becomes currentSticker. useSavedMatrix is false, so
            // it is placed fresh to fit the container.
            addStickerView(Pair(stickerInfo, drawBitmap), true, false)
            mSlideShowViewModel.addSticker(stickerInfo)
            // The new chip is marked selected so it matches the sticker that was just put into
            // edit.
            stickerAdapter.addItem(
                IconItem(
                    id = stickerInfo.id,
                    name = stickerInfo.textSticker?.text,
                    isSelected = true
                )
            )
            showStickerInfo(stickerInfo)
            findViewById<AddTextLayout>(R.id.layout_add_text).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView_sticker_selected).visibility = View.VISIBLE
            findViewById<StickerLayout>(R.id.sticker_layout)
                .findViewById<ViewSeekBarRang>(R.id.sticker_seekBar).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.constrain_icon_selected).visible()
        }
    }

    /**
     * SRC_ATOP tints only the icon's opaque pixels: white for the chosen tab and gray for all
     * others. A position outside the range leaves every tab gray.
     */
    fun highlightIcon(positionSelected: Int) {
        val statusView = findViewById<LinearLayout>(R.id.linear_status_view)
        for (i in 0 until statusView.childCount) {
            val view = findViewById<LinearLayout>(R.id.linear_status_view).getChildAt(i) as ImageView
            if (i == positionSelected) {
                view.colorFilter = PorterDuffColorFilter(
                    ColorUtils.getColor(this, R.color.white_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                view.colorFilter = PorterDuffColorFilter(
                    ColorUtils.getColor(this, R.color.gray_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    fun loadIconsFromAssets() {
        val assetManager = resources.assets
        // iconList is filled only while it is empty, so repeated calls never duplicate entries.
        if (iconList.isEmpty()) { // Nếu mảng rỗng thì cập nhật
            val fileNames = assetManager.list("icon_res") ?: arrayOf()
            for (fileName in fileNames) {
                val assetImagePath = "file:///android_asset/icon_res/$fileName"
                iconList.add(Pair(assetImagePath, "s${iconList.size + 1}"))
            }
        }
        // The tab bar is built once. Later calls return here and keep the current highlight.
        if (findViewById<LinearLayout>(R.id.linear_status_view).childCount > 0) {
            return
        }

        findViewById<LinearLayout>(R.id.linear_status_view).visible()
        findViewById<LinearLayout>(R.id.linear_status_view).removeAllViews()
        findViewById<LinearLayout>(R.id.linear_status_view).setBackgroundColor(
            ColorUtils.getColor(
                this, R.color.color_bg_bottom
            )
        )
        for (i in iconList.indices) {
            val imageView = ImageView(this)
            // Zero width with weight 1 gives every icon an equal share of the bar's width.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.weight = 1f
            // Ripple background for the clickable icon
            val typedArray = obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
            // Resolves the theme's selectableItemBackground to a drawable id, falling back to 0
            // when the attribute is missing.
            val resourceId = typedArray.getResourceId(0, 0)
            typedArray.recycle()
            for (view in arrayOf<View>(imageView)) {
                view.isClickable = true
                view.isFocusable = true
                view.setBackgroundResource(resourceId)
            }
            imageView.layoutParams = layoutParams
            imageView.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.icon_slide_padding),
                0,
                resources.getDimensionPixelSize(R.dimen.icon_slide_padding)
            )

            val imagePath = iconList[i].first

            Glide.with(MyApplication.getContext()).load(Uri.parse(imagePath)).into(imageView)
            LogUtils.log("loadImageFromAsset: file:///android_asset/$imagePath")

            // Each tab's click listener receives its index, which is the same index used in
            // iconList and by highlightIcon.
            imageView.setOnClickListener(IconClickListener(this, i))

            findViewById<LinearLayout>(R.id.linear_status_view).addView(imageView)
        }
        // The first tab starts highlighted.
        highlightIcon(0)
    }

    /**
     * Playback is paused first. Request code 6 is what onActivityResult matches to read the
     * picker's "key_selected" list back.
     */
    fun openPickPhoto() {
        pausePlaybackUi()
        val bundle = Bundle()
        bundle.putBoolean("key_slide_show", true)
        bundle.putParcelableArrayList("key_list_photo", selectedPhotos)
        launchActivity(PickPhotoActivity(), 6, bundle)
    }

    fun applyFilter() {
        // Both apply methods read the adapter's current selection and push it to the view model,
        // which owns the rendering.
        val selectedFilter = filterAdapter.getSelectedFilter()
        mSlideShowViewModel.setFilter(selectedFilter)
    }

    fun applyTransition() {
        val selectedTransition = transitionAdapter.getSelectedTransition()
        mSlideShowViewModel.setTransition(selectedTransition)
    }

    /**
     * ivPause is visible while paused and hidden while playing. Both methods keep it in step with
     * the view model's state.
     */
    fun pausePlaybackUi() {
        mSlideShowViewModel.pause()
        findViewById<ImageView>(R.id.ivPause).visibility = View.VISIBLE
    }

    fun resumePlaybackUi() {
        mSlideShowViewModel.play()
        findViewById<ImageView>(R.id.ivPause).visibility = View.GONE
    }

    fun showAddTextPanelUi() {
        val addTextLayout = findViewById<AddTextLayout>(R.id.layout_add_text)
        // Slide the panel up from below the screen
        val animator = ObjectAnimator.ofFloat(addTextLayout, View.TRANSLATION_Y, addTextHeight, 0f)
        animator.duration = 500L
        animator.addListener(AnimationEndListener(AddTextEndAction(this), addTextLayout))
        animator.start()
        setScreenTitle(getString(R.string.add_text))
    }

    fun focusAddTextInput() {
        findViewById<AddTextLayout>(R.id.layout_add_text).focusInput()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Music pick: the song may be null, in which case null is passed to the view model and
            // to the name label alike.
            2 -> {
                findViewById<ImageView>(R.id.ivPause).visibility = View.GONE
                val bundle = data?.getBundleExtra("key_bundle")

                val songs: Songs? = bundle?.getParcelable("key_recever_music")
                mSlideShowViewModel.setMusic(songs)
                findViewById<CustomTextView>(R.id.tv_nameSong).setText(songs?.name)
            }

            6 -> {
                val bundle = data?.getBundleExtra("key_bundle")
                val selected =
                    bundle?.getParcelableArrayList<MediaPhoto>("key_selected") ?: arrayListOf()
                // Read before updatePhotos so the old length can be compared with the new one
                // below.
                val durationOld = mSlideShowViewModel.getDuration()
                mSlideShowViewModel.updatePhotos(selected)

                selectedPhotos.clear()
                selectedPhotos.addAll(selected)
                photoAdapter.setItems(selectedPhotos)
                findViewById<SeekBarDurationVideo>(R.id.seekBar_progress).setMaxValue(
                    mSlideShowViewModel.getDuration()
                )
                // The seek bar and current-time label restart at 0, because the photo list behind
                // them has changed.
                findViewById<SeekBarDurationVideo>(R.id.seekBar_progress).setProgress(0f)
                findViewById<CustomTextView>(R.id.tvCurrentDuration).setText(0L.toDurationText())
                findViewById<CustomTextView>(R.id.tvEndDuration).setText(
                    mSlideShowViewModel.getDuration().toDurationText()
                )
                val filterItem = filterAdapter.getSelectedFilter()
                // Filter and transition are reapplied to the new photos. A transition named
                // "Random" is skipped, while a null selection still reaches setTransition, because
                // null is not equal to "Random".
                mSlideShowViewModel.setFilter(filterItem)
                val item: GSTransition? = transitionAdapter.getSelectedTransition()
                if (item?.name != "Random") {
                    mSlideShowViewModel.setTransition(item)
                }

                val durationNew = mSlideShowViewModel.getDuration()
                LogUtils.log("durationOld = $durationOld----durationNew = $durationNew")
                // Only a shorter video needs clamping. With a new duration of 12000, a sticker at
                // 14000..18000 becomes 0..12000 and one at 5000..15000 becomes 5000..12000.
                if (durationOld > durationNew) {
                    // Keep sticker time ranges inside the shortened video
                    mSlideShowViewModel.getStickerList().forEach { stickerInfo ->
                        stickerInfo.startTime =
                            if (stickerInfo.startTime > durationNew) 0L else stickerInfo.startTime
                        stickerInfo.endTime =
                            if (stickerInfo.endTime > durationNew) durationNew else stickerInfo.endTime
                    }
                }
            }
        }
    }

    fun setUpUILayoutBottom(selectedLayout: View) {
        // Opening any bottom panel hides the add-text button.
        findViewById<TextView>(R.id.tv_addtext).gone()
        bottomLayouts.forEach {
            if (it == selectedLayout) {
                it.visible()
            } else {
                it.gone()
            }
        }
        // Stickers can be edited only while the icon panel is the open one.
        if (selectedLayout == findViewById<View>(R.id.layout_icon)) {
            updateStickerViews(editable = true)
        } else {
            updateStickerViews(editable = false)
        }
    }

    fun updateStickerViews(editable: Boolean) {
        val stickerContainer = findViewById<FrameLayout>(R.id.stickerContainer)
        for (i in 0 until stickerContainer.childCount) {
            // Every child is cast to StickerView, so stickerContainer must hold nothing else. A
            // view is enabled only when editing is on and its kind matches isStickerMode.
            val stickerView = stickerContainer.getChildAt(i) as StickerView
            stickerView.isEnabled = editable && isStickerMode == stickerView._isSticker
        }
        if (editable) {
            if (isStickerMode) {
                val listIconItem = arrayListOf<IconItem>()
                mSlideShowViewModel.getIconStickerList().forEach { stickerInfo ->
                    val path = stickerInfo.imagePath
                    LogUtils.log("getBitmapFromAsset = $path")
                    // imagePath is read as an asset path. open throws if the asset is missing, and
                    // use closes the stream after decoding.
                    val inputStream = MyApplication.getContext().assets.open(path)
                    val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    listIconItem.add(IconItem(stickerInfo.id, path, bitmap, false))
                }
                if (listIconItem.isNotEmpty()) {
                    // The last entry of the view model's list is marked selected, and the loop
                    // below puts the view with that id into edit.
                    listIconItem.last().isSelected = true
                }
                stickerAdapter.setItems(listIconItem)

                if (mSlideShowViewModel.getIconStickerList().isNotEmpty()) {
                    findViewById<ConstraintLayout>(R.id.constrain_icon_selected).visible()
                    findViewById<StickerLayout>(R.id.sticker_layout).visible()
                    // With icon stickers present, the chosen-sticker bar replaces the icon picker.
                    // With none, the picker returns and the sticker range bar hides.
                    findViewById<RecyclerView>(R.id.recyclerview_icon_status).gone()
                    findViewById<LinearLayout>(R.id.linear_status_view).gone()
                    for (i in 0 until stickerContainer.childCount) {
                        val child = stickerContainer.getChildAt(i)
                        if (child.id == listIconItem.last().id) {
                            currentSticker?.setInEdit(false)
                            currentSticker = child as StickerView
                            currentSticker?.setInEdit(true)
                            showStickerInfo(mSlideShowViewModel.getSticker(listIconItem.last().id))
                        }
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.constrain_icon_selected).gone()
                    findViewById<LinearLayout>(R.id.linear_status_view).visible()
                    findViewById<RecyclerView>(R.id.recyclerview_icon_status).visible()
                    findViewById<StickerLayout>(R.id.sticker_layout).gone()
                }
            } else {
                findViewById<RecyclerView>(R.id.recyclerview_icon_status).gone()
                findViewById<LinearLayout>(R.id.linear_status_view).gone()

                val listIconItem = arrayListOf<IconItem>()
                mSlideShowViewModel.getTextStickerList().forEach {
                    LogUtils.log("getTextStickerList: ${it.imagePath}")
                    listIconItem.add(
                        IconItem(
                            id = it.id,
                            name = it.textSticker?.text,
                            isSelected = false
                        )
                    )
                }
                if (listIconItem.isNotEmpty()) {
                    listIconItem.last().isSelected = true
                }
                stickerAdapter.setItems(listIconItem)
                // With no text stickers at all, the add-text panel opens straight away, so the
                // user can start one.
                if (mSlideShowViewModel.getTextStickerList().isNotEmpty()) {
                    findViewById<StickerLayout>(R.id.sticker_layout).visible()
                    findViewById<ConstraintLayout>(R.id.constrain_icon_selected).visible()
                    for (i in 0 until stickerContainer.childCount) {
                        val child = stickerContainer.getChildAt(i)
                        if (child.id == listIconItem.last().id) {
                            currentSticker?.setInEdit(false)
                            currentSticker = child as StickerView
                            currentSticker?.setInEdit(true)
                            showStickerInfo(mSlideShowViewModel.getSticker(listIconItem.last().id))
                        }
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.constrain_icon_selected).gone()
                    findViewById<StickerLayout>(R.id.sticker_layout).gone()
                    showAddTextPanelUi()
                }
            }
        }
    }

    /**
     * Each child is shown only when the view model reports its id as visible at this position. A
     * view's id must therefore match its StickerInfo id.
     */
    fun updateStickerVisibility(position: Long) {
        val stickerContainer = findViewById<FrameLayout>(R.id.stickerContainer)
        for (i in 0 until stickerContainer.childCount) {
            val child = stickerContainer.getChildAt(i)
            if (mSlideShowViewModel.isStickerVisible(position, child.id)) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }
        }
    }

    /**
     * Matches the chip's id against the view ids. The match leaves edit state to the selected view
     * and shows its time range.
     */
    fun selectSticker(iconItem: IconItem) {
        val stickerContainer = findViewById<FrameLayout>(R.id.stickerContainer)
        for (i in 0 until stickerContainer.childCount) {
            val child = stickerContainer.getChildAt(i)
            if (child.id == iconItem.id) {
                currentSticker?.setInEdit(false)
                currentSticker = child as StickerView
                currentSticker?.setInEdit(true)
                showStickerInfo(mSlideShowViewModel.getSticker(iconItem.id))
            }
        }
    }

    fun setTextStickerInput(textSticker: TextStickerData?) {
        // A null sticker passes null. Otherwise the panel gets the object returned by copy() and
        // never the stored one.
        findViewById<AddTextLayout>(R.id.layout_add_text).setEditInput(textSticker?.copy())
    }

    /**
     * frame is a path relative to the asset root. Any name ending in "frame_anone.png" clears the
     * overlay instead of loading an image.
     */
    fun setFrame(frame: String) {
        frameName = frame
        if (frame.endsWith("frame_anone.png")) {
            findViewById<ImageView>(R.id.ivFrame).setImageBitmap(null)
        } else {
            val assetImagePath = "file:///android_asset/$frame"
            val imageView = findViewById<ImageView>(R.id.ivFrame)
            Glide.with(MyApplication.getContext()).load(Uri.parse(assetImagePath)).into(imageView)
            LogUtils.log("loadImageFromAsset: file:///android_asset/$assetImagePath")
        }
    }

    fun showExportDialog() {
        // Playback is paused before the dialog appears, so export starts from a stopped state.
        pausePlaybackUi()
        val exportAction = ExportAction(this)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_export_video, null)
        val parentLayout = view.findViewById<LinearLayout>(R.id.linear_parent)
        // Pop-in effect: the dialog content scales from half size to full over 250 ms.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            parentLayout,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f)
        )
        animator.interpolator = SlideInterpolator()
        animator.duration = 250L
        animator.start()
        // Selected export quality, shared with the click listeners
        val quality = Ref.IntRef()
        quality.element = 0
        // The quality rows pass 0, 1 and 2 for 480, 720 and 1080, along with the shared ref that
        // starts at 0. ExportClickListener receives that same ref.
        view.findViewById<LinearLayout>(R.id.linear_quality_480)
            .setOnClickListener(QualityClickListener(0, quality, view))
        view.findViewById<LinearLayout>(R.id.linear_quality_720)
            .setOnClickListener(QualityClickListener(1, quality, view))
        view.findViewById<LinearLayout>(R.id.linear_quality_1080)
            .setOnClickListener(QualityClickListener(2, quality, view))
        view.findViewById<AppCompatTextView>(R.id.ivExport)
            .setOnClickListener(ExportClickListener(quality, dialog, exportAction))
        // A click on the root view, outside the child views that take their own clicks, is given
        // to DismissOnClick with the dialog.
        view.setOnClickListener(DismissOnClick(dialog))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onBackPressed() {
        // While the add-text panel is shown, back closes it: the keyboard is hidden, the input is
        // cleared and the title is restored. super is never called, so back never finishes the
        // activity directly.
        if (findViewById<AddTextLayout>(R.id.layout_add_text).isShown) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // With nothing focused, a fresh unattached View is used, and its window token is null.
            val focusView = currentFocus ?: View(this)
            inputMethodManager?.hideSoftInputFromWindow(focusView.windowToken, 0)
            findViewById<AddTextLayout>(R.id.layout_add_text).visibility = View.GONE
            findViewById<AddTextLayout>(R.id.layout_add_text).clearInput()
            setScreenTitle(getDefaultTitle())
            // The add-text button returns only when no text sticker exists yet.
            if (mSlideShowViewModel.getTextStickerList().isEmpty()) {
                findViewById<TextView>(R.id.tv_addtext).visible()
                findViewById<ConstraintLayout>(R.id.constrain_icon_selected).gone()
            }
        } else {
            // The exit dialog stays null when initView returned early.
            exitDialog?.show()
        }
    }

    fun setTextEditMode(isTextEditMode: Boolean) {
        this.isTextEditMode = isTextEditMode
    }

    fun listImagesInAsset(folderPath: String): ArrayList<AssetImage> {
        val imageList = ArrayList<AssetImage>()
        val files = resources.assets.list("images/$folderPath") ?: emptyArray()
        for (file in files) {
            val imagePath = "images/$folderPath/$file" // Đường dẫn đầy đủ ảnh
            imageList.add(AssetImage(imagePath))
        }
        return imageList
    }

    fun seekToSticker(stickerId: Int) {
        // An unknown id does nothing. Otherwise playback pauses, the keyboard hides, and both the
        // view model and the seek bar move to the sticker's start time, where visibility is then
        // recomputed.
        val stickerInfo = mSlideShowViewModel.getSticker(stickerId)
        if (stickerInfo != null) {
            pausePlaybackUi()
            val startTime = stickerInfo.startTime
            hideKeyboard()
            mSlideShowViewModel.seekTo(startTime)
            seekTo(stickerInfo.startTime)
            updateStickerVisibility(stickerInfo.startTime)
        }
    }

    fun removeSticker(stickerView: StickerView, isSticker: Boolean) {
        // The list to search follows the kind being removed, icon or text.
        val stickerList = if (isSticker) {
            mSlideShowViewModel.getIconStickerList()
        } else {
            mSlideShowViewModel.getTextStickerList()
        }
        if (stickerList.size != 1) {
            val removedInfo = stickerList.firstOrNull { it.id == stickerView.id }
            val removedIndex = stickerList.indexOf(removedInfo)
            // Select the neighbouring sticker of the one being removed
            val previousInfo = stickerList[if (removedIndex == 0) removedIndex + 1 else removedIndex - 1]
            // The neighbour's child is looked up by its index in the full sticker list. This
            // relies on stickerContainer's children being in the same order as getStickerList.
            val indexList = mSlideShowViewModel.getStickerList().indexOf(previousInfo)
            val previousChild: View = findViewById<FrameLayout>(R.id.stickerContainer).getChildAt(indexList)
            currentSticker?.setInEdit(false)
            val previousSticker = previousChild as StickerView
            currentSticker = previousSticker
            currentSticker?.setInEdit(true)
            findViewById<FrameLayout>(R.id.stickerContainer).removeView(stickerView)
            if (isSticker) {
                // For icon stickers the view model selects the neighbour. For text stickers the
                // chip list and the range bar are updated here instead.
                mSlideShowViewModel.selectSticker(previousSticker.id)
                return
            }
            stickerAdapter.selectItem(previousSticker.id)
            val previousStickerInfo = mSlideShowViewModel.getSticker(previousSticker.id)
            if (previousStickerInfo != null) {
                showStickerInfo(previousStickerInfo)
            }
            return
        }
        // The last sticker of its kind: only its view is removed, and the range bar is hidden.
        findViewById<FrameLayout>(R.id.stickerContainer).removeView(stickerView)
        findViewById<StickerLayout>(R.id.sticker_layout).gone()
    }

    fun showStickerInfo(stickerInfo: StickerInfo?) {
        // A null argument returns at once, leaving the sticker bar unchanged.
        if (stickerInfo == null) {
            return
        }
        // The start and end labels and the range bar show only while the view model has a selected
        // sticker. The bar is rebound with the sticker below in either case.
        if (mSlideShowViewModel.getSelectedStickerList().size > 0) {
            findViewById<CustomTextView>(R.id.tv_sticker_start).setText(stickerInfo.startTime.toDurationText())
            findViewById<CustomTextView>(R.id.tv_sticker_end).setText(stickerInfo.endTime.toDurationText())
            findViewById<StickerLayout>(R.id.sticker_layout)
                .findViewById<ViewSeekBarRang>(R.id.sticker_seekBar).visibility = View.VISIBLE
            findViewById<StickerLayout>(R.id.sticker_layout).visible()
        } else {
            findViewById<StickerLayout>(R.id.sticker_layout)
                .findViewById<ViewSeekBarRang>(R.id.sticker_seekBar).visibility = View.GONE
            findViewById<StickerLayout>(R.id.sticker_layout).gone()
        }
        findViewById<StickerLayout>(R.id.sticker_layout).bindSticker(
            stickerInfo,
            mSlideShowViewModel.getDuration(),
            StickerInfoCallback(this, stickerInfo)
        )
    }

    /**
     * Moves only the seek bar and the current-time label. View model seeking is a separate call,
     * and seekToSticker makes both.
     */
    fun seekTo(position: Long) {
        findViewById<SeekBarDurationVideo>(R.id.seekBar_progress).setProgress(position.toFloat())
        findViewById<CustomTextView>(R.id.tvCurrentDuration).setText(position.toDurationText())
    }

    fun addStickerView(
        stickerInfoAndBitmap: Pair<StickerInfo, Bitmap>,
        isEnabled: Boolean,
        useSavedMatrix: Boolean = false
    ) {
        val stickerView = StickerView(this, null)
        // A saved matrix restores an earlier position and scale. Otherwise the bitmap is placed
        // fresh using the container's current size, which is 0 before layout.
        if (useSavedMatrix) {
            stickerView.setBitmapWithMatrix(stickerInfoAndBitmap.second, stickerInfoAndBitmap.first.matrix)
        } else {
            stickerView.placeBitmap(
                stickerInfoAndBitmap.second,
                true,
                findViewById<FrameLayout>(R.id.stickerContainer).width,
                findViewById<FrameLayout>(R.id.stickerContainer).height
            )
        }
        // Setting the view id to the StickerInfo id is what lets the visibility, selection and
        // removal code find this view later.
        stickerView.id = stickerInfoAndBitmap.first.id
        // The edit icon appears only on text stickers, where isSticker is false.
        stickerView.setShowEditIcon(!stickerInfoAndBitmap.first.isSticker)
        stickerView.isEnabled = isEnabled
        findViewById<FrameLayout>(R.id.stickerContainer).addView(stickerView)
        stickerView.setSticker(stickerInfoAndBitmap.first.isSticker)
        stickerView.setupSize(
            findViewById<FrameLayout>(R.id.stickerContainer).width,
            findViewById<FrameLayout>(R.id.stickerContainer).height
        )
        LogUtils.log("bitmap = ${stickerInfoAndBitmap.second}")
        stickerView.setOperationListener(
            StickerOperationHandler(this, stickerView, stickerInfoAndBitmap)
        )
        // An enabled view takes over edit state from the previous currentSticker.
        if (isEnabled) {
            currentSticker?.setInEdit(false)
            currentSticker = stickerView
            currentSticker?.setInEdit(true)
        }
        showStickerInfo(stickerInfoAndBitmap.first)
    }

    // Tall screens always qualify; otherwise only when there is no navigation bar
    override fun shouldShowBanner(): Boolean {
        // A screen height of 1800 gives false and 2400 gives true. At 2000 the answer is true when
        // the framework resource is missing (identifier 0) or reports false, and false only when
        // it reports true.
        if (getScreenHeight() < 1920) {
            return false
        }
        if (getScreenHeight() > 2222) {
            return true
        }
        val identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return !(identifier > 0 && resources.getBoolean(identifier))
    }
}
