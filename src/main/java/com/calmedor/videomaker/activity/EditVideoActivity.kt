/*
 * Runs the video editing screen. It inflates the layout into a binding, sizes the preview to the
 * video's aspect ratio, sets up the playback controls, tool menu and tool pager, and reflects
 * VMVideoEdit state onto the views. User actions go into the view model as seeks, play or pause,
 * tool choices and panel closes. Flows and LiveData observers then carry the results back to the
 * player, the sticker container, the effect overlays and the GL filter chain. The player is
 * released in onPause and rebuilt in onResume from the view model's video source, volume and
 * playback position, so the view model holds the state that outlives the player. Back presses
 * close the second bottom panel first, then the first, and only then ask to exit.
 */
package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space

import androidx.activity.q_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.x
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.DataToolItem
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.AppToolbar
import com.calmedor.videomaker.customview.StickerView
import com.calmedor.videomaker.util.SpeedyLinearLayoutManager
import com.calmedor.videomaker.viewmodel.VMVideoEdit

import app.adapter.ToolMenuAdapter
import app.settings.TimeUtils
import app.network.check.ClearLayoutAction
import app.network.check.VisibilityAnimatorListener
import app.listeners.HiltBaseEditActivity
import app.listeners.EditExitDialogListener
import app.listeners.EditStickerListener
import app.listeners.EditVideoSeekListener
import app.listeners.EditVideoToolSelectLambda
import app.listeners.ViewClickListener
import base.NetworkAvailabilityCallback
import databinding.ActivityEditVideoBinding
import app.dialog.MessageDialog
import app.videoedit.ui.Lut3dFilterFragment
import app.ui.filter.Lut3dFilterFragment as FilterToolFragment
import app.videoedit.ui.MusicEditVolume as VolumeToolFragment
import app.videoedit.ui.MusicVideoFragment as MusicToolFragment
import app.videoedit.ui.StickerFragment as StickerToolFragment
import app.videoedit.ui.TextToolFragment
import app.player.VideoPlayer
import app.videoedit.ui.EffectToolFragment2 as EffectToolFragment
import filter.GlFilter
import filter.GlFilterGroup
import video.filter.FilterItem

import kotlinx.coroutines.launch

class EditVideoActivity : HiltBaseEditActivity<
        ActivityEditVideoBinding>() {

    /**
     * The view model is obtained through viewModels(), so it is scoped to this activity and
     * survives configuration changes. Every observer in onInitComponents reads from it.
     */
    val viewModel: VMVideoEdit by viewModels()
    /**
     * Nothing here assigns this field, yet the isPlaying and startPosition collectors, onPause,
     * onResume and setVolume all use it. Each of them requires it to be set first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayerVideo : VideoPlayer
    /**
     * Assigned in onInitViews before the tool RecyclerView gets it as its adapter.
     */
    lateinit var toolAdapter : ToolMenuAdapter
    /** True while the user drags the seek bar: EditVideoSeekListener sets it and clears it on release. */
    @JvmField var isUserSeeking: Boolean = false
    @JvmField var pendingIndex=0
    @JvmField var selectedSticker: StickerView? = null
    /**
     * Follows viewModel.currentTool while the activity is STARTED. onStop writes it back into
     * selectedTool so the same pager page is selected again after a restart.
     */
    @JvmField var currentPosition: Int = 0
    /**
     * Both launchers stay null until onInitViews registers them, so a launch through the safe call
     * before then does nothing.
     */
    var musicLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var videoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept so onDestroy can unregister the exact instance that onInitViews registered.
     */
    private var networkCallback: NetworkAvailabilityCallback? = null

    companion object{
        const val defaultIndex = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0

        // The static forms that the Java listeners and the flow collectors call
        @JvmStatic
        fun getBinding(activity: EditVideoActivity): ActivityEditVideoBinding = activity.binding

        @JvmStatic
        fun hideBottomOneAndEnableStickers(activity: EditVideoActivity) = activity.hideBottomOneAndEnableStickers()

        @JvmStatic
        fun applyEffect(activity: EditVideoActivity, currentIndex: Int) = activity.applyEffect(currentIndex)
    }

    /**
     * Forwards the index to selectEffect with the application context and a false flag. The
     * companion wrapper lets listener code call this with only an activity reference.
     */
    fun applyEffect(currentIndex: Int) {
        viewModel.selectEffect(applicationContext, currentIndex, false)
    }

    /**
     * Picks the first effect whose type is 1. For types [2, 1, 1] the second entry wins. The
     * static frame is visible exactly when such an effect exists. The image is loaded only when
     * the effect file exists on disk, so a missing file leaves the frame visible with whatever it
     * last showed.
     */
    fun updateStaticEffect(){
        val activeEffect = viewModel.effects.value?.firstOrNull {
            it.type == 1
        }
        binding.frameStaticEffect.isVisible = activeEffect != null
        activeEffect?.let {
            val file = viewModel.effectFile(this, it.folder, it.index)
            if(file.exists()){
                Glide.with(binding.frameStaticEffect)
                    .load(file.absoluteFile).into(binding.frameStaticEffect)
            }
        }
    }


    /**
     * The selection is reset on every call. The slide-out animation and the re-enabling of
     * stickers happen only when frameBottomOne is visible, so calling this with the panel already
     * hidden leaves the stickers' enabled state untouched.
     */
    fun hideBottomOneAndEnableStickers(){
        viewModel.resetSelection()

        val frameContainer = binding.frameBottomOne
        val startY = 0f // Start at current position
        // The panel slides down by its own height. A frame 600 px tall moves its translationY from
        // 0 to 600 over 200 ms.
        val endY = frameContainer.height.toFloat()

        if (frameContainer.isVisible) {
            // Create animator for translation Y
            val translationAnimator = ObjectAnimator.ofFloat(
                frameContainer, View.TRANSLATION_Y,
                startY, endY
            ).apply {
                duration = 200L
            }

            // The frame is handed to both listener objects so the end of the animation can act on
            // the same view that moved.
            val animatorListener = ClearLayoutAction(frameContainer)
            translationAnimator.addListener(VisibilityAnimatorListener(frameContainer, animatorListener))

            translationAnimator.start()

            // Re-enable every sticker view
            binding.stickerContainer.children.forEach { stickerView ->
                stickerView.isEnabled = true
            }
        }
    }


    /**
     * Music changes only on RESULT_OK with non-null data that holds a MusicItemData under
     * "extra_music". A cancel, a missing extra or a value of another type leaves the current music
     * as it is.
     */
    fun onMusicResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val selectedMusic = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("extra_music", MusicItemData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("extra_music") as? MusicItemData
                }
                selectedMusic?.let {
                    viewModel.setMusic(this, it)
                }

            }
        }
    }

    /**
     * Returns silently when the result has no data or no "path" extra. A missing "duration" is
     * passed on as 0.
     */
    fun onVideoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return
            val videoPath = intent.getStringExtra("path") ?: return
            val duration = intent.getIntExtra("duration", 0)
            viewModel.loadVideo(applicationContext, videoPath, duration)
        }
    }

    /**
     * Inflates with no parent and then resolves each view by id. The local required helper throws
     * NullPointerException naming the first id it cannot find, so a layout edit that drops a view
     * fails here rather than later.
     */
    override fun createBinding(): ActivityEditVideoBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit_video, null, false)

        // Looks up a required child view; the first missing one is reported by its resource name
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnBackward = required<AppCompatImageView>(R.id.btn_backward)
        val btnForward = required<AppCompatImageView>(R.id.btn_forward)
        val btnPausePlayCenter = required<AppCompatImageView>(R.id.btnPausePlayCenter)
        val btnPlayPause = required<AppCompatImageView>(R.id.btnPlayPause)
        // The root must stay a ConstraintLayout; any other root type throws ClassCastException
        // here.
        val root = view as ConstraintLayout
        val frameAdsView = required<FrameLayout>(R.id.frameAdsView)
        val frameBottomOne = required<FrameLayout>(R.id.frameBottomOne)
        val frameBottomTwo = required<FrameLayout>(R.id.frameBottomTwo)
        val frameLottieEffect = required<LottieAnimationView>(R.id.frameLottieEffect)
        val frameStaticEffect = required<ImageView>(R.id.frameStaticEffect)
        // The three group layouts are only checked for presence, because the binding constructor
        // takes no parameter for them.
        required<ConstraintLayout>(R.id.groupEdit)
        required<ConstraintLayout>(R.id.groupPreview)
        required<ConstraintLayout>(R.id.groupSeekbarControl)
        val guidelineTopSeekbar = required<Space>(R.id.guidelineTopSeekbar)
        val seekBarVideo = required<SeekBar>(R.id.seekBarVideo)
        val slideshow = required<GPUPlayerView>(R.id.slideshow)
        val stickerContainer = required<FrameLayout>(R.id.stickerContainer)
        val toolBar = required<AppToolbar>(R.id.tool_bar)
        val toolPager = required<ViewPager2>(R.id.toolPager)
        val toolRV = required<RecyclerView>(R.id.toolRV)
        val tvCurrentTime = required<MaterialTextView>(R.id.tvCurrentTime)
        val tvTotalTime = required<MaterialTextView>(R.id.tvTotalTime)
        val viewLoading = required<LottieAnimationView>(R.id.viewLoading)
        // The arguments are positional. Swapping two views of the same type, such as
        // frameBottomOne and frameBottomTwo, still compiles but wires each field to the wrong
        // view.
        return ActivityEditVideoBinding(
            root, btnBackward, btnForward, btnPausePlayCenter,
            btnPlayPause, frameAdsView, frameBottomOne, frameBottomTwo, frameLottieEffect,
            frameStaticEffect, guidelineTopSeekbar, seekBarVideo, slideshow, stickerContainer,
            toolBar, toolPager, toolRV, tvCurrentTime, tvTotalTime,
            viewLoading
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitListeners() {
        binding.run {

            // A tap on the preview is routed through btnPlayPause, so it follows whichever click
            // listener that button holds last.
            slideshow.setOnClickListener {
                btnPlayPause.performClick()
            }

            toolBar.setOnClickBackListener {
                onBackInvoked()
            }

            btnPlayPause.setOnClickListener {
                hideCenterControls()
            }

            // The size of the seek step is decided by the view model. The startPosition or
            // seekPosition observers then move the player.
            btnForward.setOnClickListener {
                viewModel.seekForward()
            }

            btnBackward.setOnClickListener {
                viewModel.seekBackward()
            }

            // Export: checks the free space, hands the stickers to the view model and opens the
            // export screen.
            toolBar.setOnActionClickListener(ViewClickListener(this@EditVideoActivity, 1))

            // A view keeps only one click listener, so this one replaces the one set above. Taps
            // toggle playback through the view model, and the isPlaying collector then hides or
            // shows the center controls.
            btnPlayPause.setOnClickListener {
                if (viewModel.isPlaying.value) {
                    viewModel.pausePlayback()
                } else {
                    viewModel.resumePlayback()
                }
            }
        }

    }

    /**
     * Setup runs in this order: read the intent extras, build the tool menu and pager, attach the
     * seek listener, load the video, size the preview, start refreshing, register the result
     * launchers and the network callback, then load the banner.
     */
    override fun onInitViews() {
        q_2.i(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Extract video info from intent
        val videoPath = intent?.getStringExtra("path").orEmpty()
        val videoWidth = intent?.getIntExtra("width", 0) ?: 0
        val videoHeight = intent?.getIntExtra("height", 0) ?: 0
        val duration = intent?.getIntExtra("duration", 0) ?: 0


        viewModel.isSearchingFilm = true
        @Suppress("UNCHECKED_CAST")
        toolAdapter = ToolMenuAdapter(this, true, EditVideoToolSelectLambda(this) as (DataToolItem, Int) -> Unit).apply {
            loadTools()
        }
        binding.toolRV.run {
            adapter = toolAdapter
            layoutManager = SpeedyLinearLayoutManager(this@EditVideoActivity)
            // Scrolls the menu toward its last item when the screen opens.
            smoothScrollToPosition(toolAdapter.itemCount - 1)
        }
        binding.toolPager.adapter = ToolPagerAdapter(this)
        // Swiping is disabled, so the pager changes page only through setCurrentItem in the
        // selectedTool collector.
        binding.toolPager.isUserInputEnabled = false
        binding.seekBarVideo.setOnSeekBarChangeListener(EditVideoSeekListener(this))
        viewModel.isSaving = false
        viewModel.loadVideo(applicationContext, videoPath, duration)
        // The seek bar's range is the raw duration extra, so seek bar progress and playback
        // positions share its units.
        binding.seekBarVideo.max = duration
        binding.tvTotalTime.text = TimeUtils.formatDuration(duration.toLong())

        // The ratio is height divided by width. With x.l returning 1080, a 1080x1920 video has a
        // ratio of about 1.78 and gets a width of 607 and a height of 1080. A 1920x1080 video has
        // a ratio of 0.5625 and gets a width of 1080 and a height of 607.
        if(videoWidth > 0 && videoHeight > 0) {
            val screenRatio = videoHeight.toFloat() / videoWidth
            val screenWidth: Int = x.l(this)
            val params = binding.slideshow.layoutParams as ConstraintLayout.LayoutParams
            if (screenRatio > 1f) {
                params.width = (screenWidth / screenRatio).toInt()
                params.height = screenWidth
            } else {
                params.width = screenWidth
                params.height = (screenWidth * screenRatio).toInt()
            }
            binding.slideshow.layoutParams = params
        }

        // refreshData runs each time the activity reaches RESUMED. Its coroutine is cancelled when
        // the activity leaves that state and starts again on the next resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refreshData(this@EditVideoActivity.applicationContext)
            }
        }

        // registerForActivityResult must be called before the activity reaches STARTED, or it
        // throws IllegalStateException. These calls must stay in setup code that runs before
        // onStart.
        musicLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            onMusicResult(result)
        }
        videoLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            onVideoResult(result)
        }



        val networkCallback = NetworkAvailabilityCallback()
        this.networkCallback = networkCallback


        // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        // registerDefaultNetworkCallback needs API 24 or later and the ACCESS_NETWORK_STATE
        // permission.
        val connectivityManager = applicationContext.getSystemService("connectivity") as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)


        loadBannerAd(binding.frameAdsView)

    }

    /**
     * Wires view model state onto the views. Collectors wrapped in repeatOnLifecycle stop when the
     * activity falls below that state and start again when it returns. The others, and all
     * LiveData observers, keep running while the lifecycle scope lives, although LiveData only
     * delivers while the activity is started.
     */
    override fun onInitComponents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedTool.collect { position ->
                    if (position != -1) {
                        binding.toolPager.setCurrentItem(position, false)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // This collector runs until the activity is destroyed, including while it is stopped.
            // isPlaying is read with .value elsewhere, so as a state holder it delivers its
            // current value at once, which needs exoPlayerVideo to be set already.
            viewModel.isPlaying.collect { isPlaying ->
                exoPlayerVideo.setPlaying(isPlaying)
                if (isPlaying) {
                    hideCenterControls()
                } else {
                    // Shows the same three views that showPlaybackControls shows.
                    binding.btnPausePlayCenter.isVisible = true
                    binding.btnForward.isVisible = true
                    binding.btnBackward.isVisible = true
                }
            }
        }

        lifecycleScope.launch {
            // Every new start position is converted to Long and passed to the player as a seek.
            viewModel.startPosition.collect { start ->
                exoPlayerVideo.seekTo(start.toLong())
            }
        }

        lifecycleScope.launch {
            collectProgress(viewModel.playbackPosition, this@EditVideoActivity)
        }

        lifecycleScope.launch {
            viewModel.isLoading.collect { isLoading ->
                binding.viewLoading.isVisible = isLoading
            }
        }

        lifecycleScope.launch {
            viewModel.showBottomTwo.collect { visible ->
                binding.frameBottomTwo.isVisible = visible
            }
        }




        // Any change to the effect list recomputes the static overlay.
        viewModel.effects.observe(this) {
            updateStaticEffect()
        }




        // An index of -1 or an empty list hides the Lottie view. Otherwise the tag key
        // folder_index skips reloading an animation that is already set. For folder "f" and index
        // 0 the key is "f_0" and the asset is "effect/f/1.json". A new animation starts only if
        // playback is running at that moment.
        viewModel.lottieEffectIndex.observe(this) {
            val list = viewModel.lottieEffects()
            if (list.isNotEmpty() && it != -1) {
                list[it].run {
                    val lottieView = binding.frameLottieEffect
                    lottieView.isVisible = true
                    val key = String.format("%s_%d", folder, index)
                    if (key != lottieView.tag?.toString()) {
                        lottieView.tag = key
                        lottieView.setAnimation("effect/$folder/${index + 1}.json")
                        if (viewModel.isPlaying.value) {
                            lottieView.playAnimation()
                        }
                    }
                }
            } else {
                binding.frameLottieEffect.isVisible = false
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pauseEvent.collect {
                    viewModel.pausePlayback()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.scrollEvent.collect { position ->
                binding.toolRV.smoothScrollToPosition(position)
            }
        }


        // The pair carries the sticker info as first and the bitmap as second. The bitmap is
        // scaled to the preview's current width and height, which are 0 before layout. The edit
        // icon shows only when isSticker is false. The view model learns the new id after the view
        // is in the container.
        viewModel.addSticker.observe(this) { it ->
            binding.toolPager.adapter
            val stickerView = StickerView(this, null).apply {
                setBitmapScaled(it.second, binding.slideshow.width, binding.slideshow.height)
                id = it.first.id
                isEnabled = true
                setEditIconVisible(!it.first.isSticker)
                setViewSize(binding.slideshow.width, binding.slideshow.height)
            }
            binding.stickerContainer.addView(stickerView)
            stickerView.setOperationListener(EditStickerListener(this, it))
            viewModel.onStickerAdded(stickerView.id)
        }

        // Replace the bitmap of an existing sticker
        viewModel.updateSticker.observe(this) {
            // Every child whose view id matches gets the new bitmap with a false flag. The refresh
            // observer below does the same with true. Each matching child is cast to StickerView.
            val id = it.first.id
            binding.stickerContainer.children.forEach { view ->
                if (view.id == id) {
                    val bitmapstricker = view as StickerView
                    bitmapstricker.setBitmapFit(it.second, false)
                }
            }
        }

        viewModel.refreshSticker.observe(this) {
            val id = it.first.id
            binding.stickerContainer.children.forEach { view ->
                if (view.id == id) {
                    val bitmapstricker = view as StickerView
                    bitmapstricker.setBitmapFit(it.second, true)
                }
            }
        }



        // A null value is ignored. Otherwise each child whose id matches the removed sticker is
        // taken out of the container.
        viewModel.removeSticker.observe(this) {
            it?.let {
                binding.stickerContainer.children.forEach { view ->
                    if (view.id == it.id) {
                        binding.stickerContainer.removeView(view)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When editing starts, the center button is passed to q_2.g, the same call
                // hideCenterControls makes for it.
                viewModel.isEditing.collect { isEditing ->
                    if (isEditing) {
                        q_2.g(binding.btnPausePlayCenter)
                    }
                }
            }
        }



        // The selected sticker enters edit mode; the duration panel opens and closes with the
        // sticker it edits, whose close lets the picker place the next one.
        lifecycleScope.launch {
            VideoStickerSelectionCollector(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.selectedStickerId, this@EditVideoActivity)(this)
        }
        lifecycleScope.launch {
            StickerSelectionLaunch(this@EditVideoActivity, Lifecycle.State.STARTED, viewModel.stickerToRemove, this@EditVideoActivity)
        }

        // Only an explicit true closes the panel. A false or null value does nothing.
        viewModel.closeBottomOne.observe(this) {
            if (it == true) {
                hideBottomOneAndEnableStickers()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentTool.collect { tool ->
                    currentPosition = tool
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // In sticker mode only children whose info has isSticker true are enabled;
                // otherwise only the rest are. A child with no info is disabled in sticker mode
                // and enabled outside it.
                viewModel.isStickerMode.collect { selected ->
                    if (selected) {
                        setStickersEnabled()
                    } else {
                        setNonStickersEnabled()
                    }
                }
            }
        }

        // A null seek position seeks to 0.
        viewModel.seekPosition.observe(this) {
            exoPlayerVideo.seekTo(it?.toLong() ?: 0L)
        }
        // The chain always places C, set by the baseFilter observer, before D. Both observers must
        // build it in that same order. When both are null, the chain wraps a plain GlFilter alone.
        viewModel.overlayFilter.observe(this) {
            // A null pair is skipped, so C, D and E keep their previous values. createGlFilter may
            // return null, and that case goes to the else branch. For example, with C set and no
            // overlay filter, E becomes a group holding C alone.
            it?.let { filter ->
                val filterA = FilterItem.createGlFilter(filter.first, this)
                with(binding.slideshow){
                    D = filterA
                    if(filterA!=null) {
                        val other = C
                        if (other != null) {
                            E = GlFilterGroup(other, filterA)
                        } else {
                            E = GlFilterGroup(filterA)
                        }
                    }
                    else {
                        val other = C
                        if (other == null) {
                            E = GlFilterGroup(GlFilter())
                        } else {
                            E = GlFilterGroup(other)
                        }
                    }

                    // After every overlay change the rebuilt group E is passed to z.a.
                    z.a(E)

                }
            }
        }
        // Mirrors the overlay observer with the roles swapped: the new filter is stored in C and
        // goes first in the group, and D is appended when present.
        viewModel.baseFilter.observe(this) {
            it?.let { filter ->
                val filterA = FilterItem.createGlFilter(filter.first, this)
                with(binding.slideshow){
                    C = filterA
                    if(filterA!=null) {
                        val other = D
                        if (other != null) {
                            E = GlFilterGroup(filterA, other)
                        } else {
                            E = GlFilterGroup(filterA)
                        }
                    }
                    else {
                        val other = D
                        if (other == null) {
                            E = GlFilterGroup(GlFilter())
                        } else {
                            E = GlFilterGroup(other)
                        }
                    }

                    z.a(E)

                }
            }
        }


        // setVolume maps a null volume to 0.
        viewModel.volume.observe(this) {
            setVolume(it)
        }

    }

    /**
     * Only the first matching case runs, so one back press closes at most one panel. The exit
     * dialog appears only when neither bottom frame is visible.
     */
    override fun onBackInvoked() {
        binding.run {
            when {
                // Case 1: If frameBottomTwo is visible, hide it with animation
                frameBottomTwo.isVisible -> {
                    val frameContainer = frameBottomTwo
                    val startY = 0f // Start at current position
                    val endY = frameContainer.height.toFloat()

                    // Create animator for translation Y
                    val translationAnimator = ObjectAnimator.ofFloat(
                        frameContainer, View.TRANSLATION_Y,
                        startY, endY
                    ).apply {
                        duration = 200L
                    }

                    val animatorListener = ClearLayoutAction(frameContainer)
                    translationAnimator.addListener(VisibilityAnimatorListener(frameContainer, animatorListener))

                    translationAnimator.start()
                    // Slides frameBottomTwo down by its own height and tells the view model that
                    // the sub panel is closed.
                    viewModel.closeSubPanel()
                }

                // Case 2: If frameBottomOne is visible, hide it with animation
                frameBottomOne.isVisible -> {
                    val frameContainer = frameBottomOne
                    val startY = 0f // Start at current position
                    val endY = frameContainer.height.toFloat()

                    // Create animator for translation Y
                    val translationAnimator = ObjectAnimator.ofFloat(
                        frameContainer, View.TRANSLATION_Y,
                        startY, endY
                    ).apply {
                        duration = 200L
                    }

                    val animatorListener = ClearLayoutAction(frameContainer)
                    translationAnimator.addListener(VisibilityAnimatorListener(frameContainer, animatorListener))

                    translationAnimator.start()

                    // Unlike hideBottomOneAndEnableStickers, this path does not reset the
                    // selection or re-enable the sticker views. It marks the panel closed, ends
                    // editing, refreshes the tool menu and passes the toolbar to q_2.n.
                    viewModel.bottomPanelClosed.value = true
                    viewModel.setEditing(false)
                    viewModel.refreshTools()
                    q_2.n(toolBar)
                }

                // Case 3: If no panel is visible, ask for confirmation before leaving
                else -> {
                    val dialog: Dialog = MessageDialog(
                        this@EditVideoActivity,
                        R.drawable.ic_confirm,
                        getString(R.string.lbl_confirm),
                        getString(R.string.msg_sure_to_exit),
                        getString(R.string.exit),
                        getString(R.string.lbl_dialog_cancel),
                        true,
                        EditExitDialogListener(this@EditVideoActivity)
                    )
                    // With cancelable set, the back key dismisses the dialog without calling the
                    // exit listener's buttons.
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
        }
    }


    /** Shows the center play button and the step buttons, as a pause does. */
    fun showPlaybackControls() {
        binding.btnPausePlayCenter.isVisible = true
        binding.btnForward.isVisible = true
        binding.btnBackward.isVisible = true
    }

    fun showLoadingView() {
        binding.viewLoading.isVisible = true
    }

    fun hideLoadingView() {
        binding.viewLoading.isVisible = false
    }

    /**
     * Passes each of the three controls that showPlaybackControls makes visible to q_2.g.
     */
    fun hideCenterControls() {
        binding.run {

            q_2.g(btnPausePlayCenter)
            q_2.g(btnForward)
            q_2.g(btnBackward)
        }
    }



    /**
     * With clearSelection the bundle holds an explicit null under "extra_music"; otherwise it
     * holds the music being edited. The type goes in as a plain extra and the bundle under
     * "key_bundle". The picker's answer comes back through onMusicResult, and nothing is launched
     * while musicLauncher is null.
     */
    fun openMusicPicker(type: Int, clearSelection: Boolean) {
        val bundle = Bundle()
        if (clearSelection) {
            bundle.putParcelable("extra_music", null)
        } else {
            bundle.putParcelable("extra_music", viewModel.editingMusic.value)
        }
        val intent = Intent(this, ActivityMusic::class.java)
        intent.putExtra("type", type)
        intent.putExtra("key_bundle", bundle)
        musicLauncher?.launch(intent)
    }





    /**
     * Every child is cast to StickerView, so the container must hold only sticker views.
     */
    fun setStickersEnabled() {
        binding.stickerContainer.children.forEach { view ->
            val modelDataStickerInfo =viewModel.stickerInfo(view.id)

            (view as StickerView).isEnabled = modelDataStickerInfo?.isSticker==true
        }
    }

    fun setNonStickersEnabled() {
        binding.stickerContainer.children.forEach { view ->
            val modelDataStickerInfo =viewModel.stickerInfo(view.id)

            (view as StickerView).isEnabled = modelDataStickerInfo?.isSticker!=true
        }
    }

    /**
     * A null player makes this do nothing, and a null volume mutes playback with 0.
     */
    fun setVolume(volume: Float?) {
        exoPlayerVideo.player?.setVolume(volume ?: 0f)
    }

    /**
     * Page positions must match the tool indices emitted by selectedTool and the pages that
     * EditVideoToolSelectLambda opens for the tool menu: effect, magic, filter, music, sticker,
     * text. Any position from 6 up gets the volume tool.
     */
    inner class ToolPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount() = 7

        /**
         * Positions 1 and 2 use two different classes that are both named Lut3dFilterFragment: the
         * one from app.videoedit.ui and the one from app.ui.filter, imported as
         * FilterToolFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EffectToolFragment()
                1 -> Lut3dFilterFragment()
                2 -> FilterToolFragment()
                3 -> MusicToolFragment()
                4 -> StickerToolFragment()
                5 -> TextToolFragment()
                else -> VolumeToolFragment()
            }
        }
    }

    /**
     * Playback is paused in the view model before the GL view pauses and the player is released.
     * onResume rebuilds the player from scratch.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
        binding.slideshow.onPause()
        exoPlayerVideo.release()

    }


    /**
     * Writing currentPosition into selectedTool lets the selectedTool collector select the same
     * page again once the activity is started again.
     */
    override fun onStop() {
        super.onStop()
        viewModel.pausePlayback()
        viewModel.selectedTool.value = currentPosition

    }

    /**
     * Releases any player left over, then loads viewModel.videoSource and restores the volume and
     * the saved playback position. The player is handed to slideshow.d before the GL view resumes.
     */
    override fun onResume() {
        super.onResume()
        exoPlayerVideo.release()
        exoPlayerVideo.loadVideo(viewModel.videoSource, true)
        setVolume(viewModel.volume.value ?: 0f)
        exoPlayerVideo.seekTo(viewModel.playbackPosition.value.toInt().toLong())
        binding.slideshow.d(exoPlayerVideo.player)
        binding.slideshow.onResume()
    }

    /**
     * The null check covers an activity destroyed before onInitViews registered the callback. The
     * field is cleared so the callback cannot be unregistered twice.
     */
    override fun onDestroy() {
        binding.slideshow.onPause()
        networkCallback?.let {
            (applicationContext.getSystemService("connectivity") as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Runs on every start, before onResume reloads the player.
     */
    override fun onStart() {
        super.onStart()
        copyFrameAssets()
    }


}
