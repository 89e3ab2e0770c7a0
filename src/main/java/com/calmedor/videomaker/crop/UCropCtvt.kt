/*
 * Runs an image cropping screen built on the uCrop views. It inflates and checks the layout, reads
 * styling, crop, compression and gesture options from Intent extras, and passes the input and
 * output paths to the crop image view. onInitViews fixes the setup order, because later steps read
 * fields that earlier ones fill in, such as bottomControlsVisible and the colors. When bottom
 * controls are shown, a tab bar switches between a ratio list, a rotate wheel and a scale wheel.
 * showTab maps each tab to an entry of allowedGestures, which enables scaling, rotation or both.
 * transformListener sends the current angle and scale back to the wheel labels and the
 * reset-rotate button.
 */
package com.calmedor.videomaker.crop

import app.listeners2.MainClickListener
import app.listeners2.SaveClickListener
import app.adapter.RatioAdapter
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ProgressOverlayBinding
import com.google.android.material.tabs.TabLayout
import com.calmedor.videomaker.R
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
import crop.AspectRatioSelectedHandler
import crop.CropTabListener
import crop.ItemSpacingDecoration
import crop.RotationWheelListener
import crop.ScaleWheelListener
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import app.listeners.RotateByAngleClickListener
import app.listeners.ViewClickListener
import com.calmedor.core.model.AspectRatio as AspectRatio2
import app.ui.BaseActivity

/**
 * The binding from createBinding is cast to ProgressOverlayBinding wherever its buttons are used,
 * so createBinding must keep returning that type.
 */
class UCropCtvt : BaseActivity<ViewBinding>() {
    /**
     * Filled from Intent extras in initFromIntent. activeControlsColor tints both wheel middle
     * lines and both wheel labels.
     */
    var activeControlsColor = 0
    var rootBackgroundColor = 0
    var logoColor = 0
    /**
     * False when the HideBottomControls extra is true. The ratio, wheel and tab setup steps and
     * showTab all return early in that case, which leaves those view fields null.
     */
    var bottomControlsVisible = false
    var cropView: UCropView? = null
    @JvmField var cropImageView: GestureCropImageView? = null
    var overlayView: OverlayView? = null
    var ratioList: RecyclerView? = null
    var rotateWheelLayout: ViewGroup? = null
    var scaleWheelLayout: ViewGroup? = null
    var rotateAngleText: TextView? = null
    var scaleText: TextView? = null
    /**
     * Built with a 50 ms duration in initCropView and stays null when bottom controls are hidden.
     */
    var wheelTransition: AutoTransition? = null
    /**
     * Starts GONE. onRotate shows it once the angle, rounded to one decimal, reaches 0.1 degrees
     * in either direction.
     */
    @JvmField var resetRotateWrapper: FrameLayout? = null
    /**
     * Assigned only in initRatioAdapter, so it must not be read while bottom controls are hidden,
     * or the lateinit access throws.
     */
    lateinit var ratioAdapter: RatioAdapter
    /**
     * Both values are overwritten in loadImage from the CompressionFormatName and
     * CompressionQuality extras.
     */
    var compressFormat = defaultCompressFormat
    var compressQuality = 90

    // Gesture mode per tab index: 1 = scale, 2 = rotate, 3 = scale and rotate
    var allowedGestures = intArrayOf(1, 2, 3)

    /**
     * missingId is set just before each lookup, so when a lookup fails it already names the view
     * that failed. The checks run in a fixed order: bottom, back, save, logo, rotate wheel, scale
     * wheel, progress, ratio list, tabs, frame, crop view. The logo, ratio list, tabs and crop
     * view are only checked and are not passed into ProgressOverlayBinding. For example, if
     * tabLayout is absent, the nesting stops there and the exception names R.id.tabLayout.
     */
    override fun createBinding(): ViewBinding {
        val inflate = layoutInflater.inflate(R.layout.ucrop_activity_photobox, null, false)
        // Every required child is checked; the first missing one is reported
        var missingId = R.id.bottom
        if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.bottom) != null) {
            missingId = R.id.imageBackCrop
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.imageBackCrop)
            if (backButton != null) {
                missingId = R.id.imageSaveCrop
                val saveButton = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.imageSaveCrop)
                if (saveButton != null) {
                    missingId = R.id.image_view_logo
                    if (ViewBindings.findChildViewById<ImageView>(inflate, R.id.image_view_logo) != null) {
                        missingId = R.id.layout_rotate_wheel
                        val rotateWheel = ViewBindings.findChildViewById<View>(inflate, R.id.layout_rotate_wheel)
                        if (rotateWheel != null) {
                            missingId = R.id.layout_scale_wheel
                            val scaleWheel = ViewBindings.findChildViewById<View>(inflate, R.id.layout_scale_wheel)
                            if (scaleWheel != null) {
                                missingId = R.id.progressLoading
                                val progress = ViewBindings.findChildViewById<ContentLoadingProgressBar>(
                                        inflate,
                                        R.id.progressLoading
                                )
                                if (progress != null) {
                                    // This cast needs the inflated root to be a ConstraintLayout
                                    // and throws ClassCastException otherwise.
                                    val root = inflate as ConstraintLayout
                                    missingId = R.id.rvRatio
                                    if (ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.rvRatio) != null) {
                                        missingId = R.id.tabLayout
                                        if (ViewBindings.findChildViewById<TabLayout>(inflate, R.id.tabLayout) != null) {
                                            missingId = R.id.uCropFrame
                                            val frame = ViewBindings.findChildViewById<FrameLayout>(
                                                    inflate,
                                                    R.id.uCropFrame
                                            )
                                            if (frame != null) {
                                                missingId = R.id.ucrop
                                                if (ViewBindings.findChildViewById<UCropView>(inflate, R.id.ucrop) != null) {
                                                    return ProgressOverlayBinding(
                                                            root,
                                                            backButton,
                                                            saveButton,
                                                            rotateWheel,
                                                            scaleWheel,
                                                            progress,
                                                            frame
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full package, type
        // and entry name for the message.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * initFromIntent must come before initViews and the bottom-control steps, which read its
     * colors and bottomControlsVisible. initCropView must come before initRatioAdapter, which
     * attaches to ratioList. loadImage runs before the gesture calls, so a custom allowedGestures
     * array is already in place. showTab(0) then overrides updateGestureModes(0), unless bottom
     * controls are hidden, in which case index 0 (scale only by default) stays in force.
     */
    override fun onInitViews() {
        setupWindow()
        initFromIntent()
        initViews()
        initCropView()
        initRatioAdapter()
        initWheelScroll()
        initTabs()
        loadImage()
        updateGestureModes(0)
        showTab(0)
        initListeners()
    }

    /**
     * Sends the system back action through the back button's click listener, so both follow the
     * path set in initListeners.
     */
    override fun onBackInvoked() {
        (binding!! as ProgressOverlayBinding).backButton.performClick()
    }

    /**
     * The translucent flag is cleared and system-bar background drawing is enabled, so that
     * statusBarColor actually paints an opaque status bar.
     */
    private fun setupWindow() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.u_crop_black)
    }

    private fun initFromIntent() {
        val intent = intent
        // Each color read falls back to a resource color when its extra is absent.
        activeControlsColor = intent.getIntExtra(
                "com.gsmobile.applock.UcropColorControlsWidgetActive", ContextCompat.getColor(
                this, R.color.u_crop_color_active_controls_color
        )
        )
        intent.getIntExtra("com.gsmobile.applock.UcropToolbarCancelDrawable", R.drawable.u_crop_ic_cross)
        if (TextUtils.isEmpty(intent.getStringExtra("com.gsmobile.applock.UcropToolbarTitleText"))) {
            resources.getString(R.string.crop_image)
        }
        logoColor = intent.getIntExtra(
                "com.gsmobile.applock.UcropLogoColor", ContextCompat.getColor(
                this, R.color.u_crop_color_default_logo
        )
        )
        // Inverted: the extra hides the controls, so a missing extra leaves them visible.
        bottomControlsVisible =
                !intent.getBooleanExtra("com.gsmobile.applock.HideBottomControls", false)
        rootBackgroundColor = intent.getIntExtra(
                "com.gsmobile.applock.UcropRootViewBackgroundColor", ContextCompat.getColor(
                this, R.color.u_crop_color_crop_background
        )
        )
    }

    /**
     * Registers transformListener so that load, rotate and scale events from the crop image view
     * reach this activity. It also applies the logo tint and frame background read in
     * initFromIntent.
     */
    private fun initViews() {
        cropView = findViewById(R.id.ucrop)
        cropImageView = cropView?.cropImageView
        overlayView = cropView?.overlayView
        cropImageView?.setTransformImageListener(transformListener)
        findViewById<ImageView>(R.id.image_view_logo)!!.setColorFilter(
                logoColor,
                PorterDuff.Mode.SRC_ATOP
        )
        findViewById<View>(R.id.uCropFrame)!!.setBackgroundColor(rootBackgroundColor)
        // Without bottom controls the frame's bottom margin drops to 0, and requestLayout makes
        // the new margin apply on the next layout pass.
        if (!bottomControlsVisible) {
            (findViewById<View>(R.id.uCropFrame)!!.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                    0
            findViewById<View>(R.id.uCropFrame)!!.requestLayout()
        }
    }

    private fun initCropView() {
        if (!bottomControlsVisible) return
        wheelTransition = AutoTransition().apply { duration = 50 }
        ratioList = findViewById(R.id.rvRatio)
        rotateWheelLayout = findViewById(R.id.layout_rotate_wheel)
        scaleWheelLayout = findViewById(R.id.layout_scale_wheel)
    }

    /**
     * Preselects the 1:1 entry in the list. The crop view's own target ratio is set separately in
     * loadImage.
     */
    private fun initRatioAdapter() {
        if (!bottomControlsVisible) return
        ratioAdapter = RatioAdapter(
                2,
                AspectRatioSelectedHandler(this) as (AspectRatio2) -> Unit
        )
        ratioList?.adapter = ratioAdapter
        ratioList?.addItemDecoration(ItemSpacingDecoration(this@UCropCtvt))
        ratioAdapter.selectItem(AspectRatio2.RATIO_1_1)
    }

    /**
     * Connects both wheels to their listeners and tints their middle lines and labels with
     * activeControlsColor. The reset-rotate wrapper starts GONE until onRotate sees a nonzero
     * rounded angle.
     */
    private fun initWheelScroll() {
        if (!bottomControlsVisible) return
        rotateAngleText = findViewById(R.id.text_view_rotate)
        findViewById<HorizontalProgressWheelView>(R.id.rotate_scroll_wheel)!!.setScrollingListener(
                RotationWheelListener(
                        this
                )
        )
        findViewById<HorizontalProgressWheelView>(R.id.rotate_scroll_wheel)!!.setMiddleLineColor(
                activeControlsColor
        )
        resetRotateWrapper = findViewById(R.id.wrapper_reset_rotate)
        resetRotateWrapper?.setOnClickListener(ViewClickListener(this, 2))
        resetRotateWrapper?.setVisibility(View.GONE)
        findViewById<View>(R.id.wrapper_rotate_by_angle)!!.setOnClickListener(
                RotateByAngleClickListener(
                        this, 2
                )
        )
        rotateAngleText?.setTextColor(activeControlsColor)
        scaleText = findViewById(R.id.text_view_scale)
        findViewById<HorizontalProgressWheelView>(R.id.scale_scroll_wheel)!!.setScrollingListener(
                ScaleWheelListener(this)
        )
        findViewById<HorizontalProgressWheelView>(R.id.scale_scroll_wheel)!!.setMiddleLineColor(
                activeControlsColor
        )
        scaleText?.setTextColor(activeControlsColor)
    }

    private fun initTabs() {
        if (!bottomControlsVisible) return
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)!!
        for (name in listOf(
            getString(R.string.tv_tool_ratio),
            getString(R.string.u_crop_rotate),
            getString(R.string.u_crop_scale)
        )
        ) {
            val tab = tabLayout.newTab()
            tab.text = name
            // tabCount is 0 only while the first tab is added, so only the ratio tab is selected.
            tabLayout.addTab(tab, tabLayout.tabCount == 0)
        }
        // The listener is added after the tabs, so it misses the initial selection of tab 0.
        // onInitViews calls showTab(0) to cover that.
        tabLayout.addOnTabSelectedListener(
            CropTabListener(this)
        )
    }

    private fun loadImage() {
        val intent = intent
        val inputPath = intent.getStringExtra("com.gsmobile.applock.InputPath")
        val outputPath = intent.getStringExtra("com.gsmobile.applock.OutputPath")
        val formatName = intent.getStringExtra("com.gsmobile.applock.CompressionFormatName")
        var format: Bitmap.CompressFormat? = null
        // valueOf needs an exact Bitmap.CompressFormat constant name such as JPEG or PNG. An empty
        // or absent name keeps format null, which falls back to the JPEG default.
        if (!TextUtils.isEmpty(formatName) && formatName != null) {
            format = Bitmap.CompressFormat.valueOf(formatName)
        }
        compressFormat = format ?: defaultCompressFormat
        compressQuality = intent.getIntExtra("com.gsmobile.applock.CompressionQuality", 90)
        val gestures = intent.getIntArrayExtra("com.gsmobile.applock.AllowedGestures")
        // The array replaces the defaults only when it has exactly three entries, because
        // updateGestureModes reads indices 0 to 2.
        if (gestures != null && gestures.size == 3) {
            allowedGestures = gestures
        }
        cropImageView?.setMaxBitmapSize(intent.getIntExtra("com.gsmobile.applock.MaxBitmapSize", 0))
        cropImageView?.setMaxScaleMultiplier(intent.getFloatExtra("com.gsmobile.applock.MaxScaleMultiplier", 10f))
        cropImageView?.setImageToWrapCropBoundsAnimDuration(
                intent.getIntExtra(
                        "com.gsmobile.applock.ImageToCropBoundsAnimDuration", 500
                )
        )
        overlayView?.setFreestyleCropEnabled(
                intent.getBooleanExtra(
                        "com.gsmobile.applock.FreeStyleCrop", false
                )
        )
        overlayView?.setDimmedColor(
                intent.getIntExtra(
                        "com.gsmobile.applock.DimmedLayerColor", ContextCompat.getColor(
                        this, R.color.u_crop_color_default_dimmed
                )
                )
        )
        overlayView?.setCircleDimmedLayer(
                intent.getBooleanExtra(
                        "com.gsmobile.applock.CircleDimmedLayer", false
                )
        )
        overlayView?.setShowCropFrame(
                intent.getBooleanExtra(
                        "com.gsmobile.applock.ShowCropFrame", true
                )
        )
        overlayView?.setCropFrameColor(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropFrameColor", ContextCompat.getColor(
                        this, R.color.u_crop_color_default_crop_frame
                )
                )
        )
        overlayView?.setCropFrameStrokeWidth(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropFrameStrokeWidth", resources.getDimensionPixelSize(
                        R.dimen.dimen1
                )
                )
        )
        overlayView?.setShowCropGrid(
                intent.getBooleanExtra(
                        "com.gsmobile.applock.ShowCropGrid", true
                )
        )
        overlayView?.setCropGridRowCount(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropGridRowCount", 2
                )
        )
        overlayView?.setCropGridColumnCount(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropGridColumnCount", 2
                )
        )
        overlayView?.setCropGridColor(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropGridColor", ContextCompat.getColor(
                        this, R.color.u_crop_color_default_crop_grid
                )
                )
        )
        overlayView?.setCropGridCornerColor(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropGridCornerColor", ContextCompat.getColor(
                        this, R.color.u_crop_color_default_crop_grid
                )
                )
        )
        overlayView?.setCropGridStrokeWidth(
                intent.getIntExtra(
                        "com.gsmobile.applock.CropGridStrokeWidth", resources.getDimensionPixelSize(
                        R.dimen.dimen1
                )
                )
        )
        val aspectRatioX = intent.getFloatExtra("com.gsmobile.applock.AspectRatioX", 0f)
        val aspectRatioY = intent.getFloatExtra("com.gsmobile.applock.AspectRatioY", 0f)
        val selectedIdx = intent.getIntExtra("com.gsmobile.applock.AspectRatioSelectedByDefault", 0)
        val ratios = intent.getParcelableArrayListExtra<AspectRatio>("com.gsmobile.applock.AspectRatioOptions")
        // Order of priority: first an explicit X and Y when both are positive (16 and 9 give about
        // 1.78). Next, the option at the default index if that index is within the list, as its A
        // divided by its B. Otherwise a square ratio of 1.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView?.setTargetAspectRatio(aspectRatioX / aspectRatioY)
        } else if (ratios != null && selectedIdx < ratios.size) {
            cropImageView?.setTargetAspectRatio(ratios[selectedIdx].A / ratios[selectedIdx].B)
        } else {
            cropImageView?.setTargetAspectRatio(1f)
        }
        val maxSizeX = intent.getIntExtra("com.gsmobile.applock.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.gsmobile.applock.MaxSizeY", 0)
        // Both limits are applied together or not at all, so a single positive value is ignored.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView?.setMaxResultImageSizeX(maxSizeX)
            cropImageView?.setMaxResultImageSizeY(maxSizeY)
        }
        // An empty path or a failing load closes the screen. finish() only schedules closing, so
        // the remaining steps of onInitViews still run afterwards.
        if (TextUtils.isEmpty(inputPath) || TextUtils.isEmpty(outputPath)) {
            finish()
        } else {
            try {
                cropImageView?.h(inputPath!!, outputPath!!)
            } catch (e: Exception) {
                finish()
            }
        }
    }

    /**
     * onBackInvoked relies on the listener attached to backButton here.
     */
    private fun initListeners() {
        (binding!! as ProgressOverlayBinding).backButton.setOnClickListener(
            MainClickListener(this, 6)
        )
        (binding!! as ProgressOverlayBinding).closeButton.setOnClickListener(
            SaveClickListener(this, 5)
        )
    }

    /**
     * Initialized when the activity is constructed, well before onInitViews, so initViews can
     * register it.
     */
    val transformListener: TransformImageView.TransformImageListener =
            object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms. A ViewPropertyAnimator starts on
            // its own without a start call.
            cropView?.animate()?.alpha(1f)?.setDuration(300)?.setInterpolator(
                    AccelerateInterpolator()
            )
        }

        // Closes the screen whenever the crop image view invokes this callback.
        override fun c() {
            finish()
        }

        override fun onRotate(currentAngle: Float) {
            // Shows one decimal in the default locale, so 12.345 becomes 12.3°.
            rotateAngleText?.text = String.format(
                Locale.getDefault(),
                "%.1f°",
                currentAngle
            )
            // The reset button is toggled only when the rotate label exists, which means bottom
            // controls are shown.
            rotateAngleText?.let {
                try {
                    // Rounds to one decimal: 0.04 becomes 0.0 and hides the button, while 0.06
                    // becomes 0.1 and shows it. roundToInt throws on NaN, and the catch below
                    // absorbs that.
                    val currentAngle1 = (currentAngle * 10).roundToInt() / 10f
                    resetRotateWrapper?.let { view ->
                        if (abs(currentAngle1) >= 0.1f) {
                            view.visibility = View.VISIBLE
                        } else {
                            view.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onScale(currentScale: Float) {
            // toInt truncates, so a scale of 1.256 is shown as 125%. %% prints a literal percent
            // sign.
            scaleText?.text = String.format(
                Locale.getDefault(),
                "%d%%",
                (currentScale * 100).toInt()
            )
        }
    }

    /**
     * Reads allowedGestures at the given index: 1 enables scaling only, 2 rotation only, 3 both,
     * and any other value disables both. The index must be 0 to 2. With the default array, index 0
     * means scale only.
     */
    fun updateGestureModes(tab: Int) {
        cropImageView?.setScaleEnabled(
                allowedGestures[tab] == 3 || allowedGestures[tab] == 1
        )
        cropImageView?.setRotateEnabled(
                allowedGestures[tab] == 3 || allowedGestures[tab] == 2
        )
    }

    /**
     * Shows only the selected tab's panel, then picks the gesture entry in reverse order. The
     * scale tab uses index 0, the rotate tab index 1, and the ratio tab or any other value index
     * 2. With the default array this gives scale only on the scale tab, rotation only on the
     * rotate tab, and both on the ratio tab.
     */
    fun showTab(tab: Int) {
        if (!bottomControlsVisible) return
        ratioList?.visibility = if (tab == 0) View.VISIBLE else View.GONE
        rotateWheelLayout?.visibility =
                if (tab == TAB_ROTATE) View.VISIBLE else View.GONE
        scaleWheelLayout?.visibility =
                if (tab == TAB_SCALE) View.VISIBLE else View.GONE
        if (tab == TAB_SCALE) {
            updateGestureModes(0)
        } else if (tab == TAB_ROTATE) {
            updateGestureModes(1)
        } else {
            updateGestureModes(2)
        }
    }

    override fun onStop() {
        super.onStop()
        cropImageView?.j()
    }

    companion object {
        /**
         * Runs once when the class is loaded, before any instance inflates its layout, so vector
         * drawables referenced from resources use the compat path.
         */
        init {
            VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Used as the initial compressFormat and as the fallback when the format name extra is
         * empty or absent.
         */
        val defaultCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        /**
         * Tab indices follow the order in which initTabs adds the tabs: 0 is ratio, 1 is rotate, 2
         * is scale.
         */
        const val TAB_ROTATE = 1
        const val TAB_SCALE = 2
    }
}
