/*
 * The activity runs the slideshow editor screen. It binds its layout by hand, connects the
 * playback buttons and the seek bar to the VMVideoEdit view model, and copies view model state
 * into views through coroutines that collect flows and through LiveData observers. Tools are
 * picked from a horizontal list backed by a ten-page ViewPager2 that the user cannot swipe.
 * Stickers are StickerView children of stickerContainer and are matched to their model data by
 * view id. Two bottom panels, frameBottomOne and frameBottomTwo, slide over the preview for text
 * and duration editing and slide out on back or when the sticker selection clears.
 */
package com.calmedor.videomaker.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space
import androidx.activity.q_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.x
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ToolMenuAdapter
import app.binding.EditorPanelBinding
import app.binding.ProgressOnlyBinding
import app.dialog.MessageDialog
import app.listeners.CtvtBackCallback
import app.listeners.BaseInjectCtvtEditVideo
import app.listeners.NetworkAvailabilityCallback
import app.listeners.StickerCallback
import app.listeners.ToolTypeSelectedAction
import app.listeners.MultiActivityClickListener
import app.listeners2.EditActionClickListener
import app.listeners.VideoSeekListener
import com.calmedor.core.model.EffectItem
import app.network.check.ClearLayoutAction
import app.network.check.VisibilityAnimatorListener
import app.player.VideoPlayer
import com.calmedor.core.model.AspectRatio
import app.sticker.DurationStickerFragment
import app.sticker2.toRatioValue
import app.textedit.EditTextFragment
import app.util.AppUtils
import app.videoedit.ui.ArrangePhotoFragment
import app.videoedit.ui.EditToolFragment
import app.videoedit.ui.EffectToolFragment
import app.videoedit.ui.FragmentDuration
import app.videoedit.ui.FragmentMusic
import app.videoedit.ui.FrameSelectFragment
import app.videoedit.ui.RatioFragment
import app.videoedit.ui.StickerFragment
import app.videoedit.ui.TextToolFragment
import app.videoedit.ui.TransitionToolFragment
import collage.CollageSelected
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.calmedor.core.customview.frame.CollagePuzzleView
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.core.model.MusicItemData
import com.calmedor.core.renderer.SlideSurfaceView
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.StickerView
import com.calmedor.videomaker.util.SpeedyLinearLayoutManager
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity. The view model comes from viewModels(), so it is scoped to the
 * activity and survives configuration changes.
 */
@AndroidEntryPoint
class CtvtEditVideo : BaseInjectCtvtEditVideo<EditorPanelBinding>() {
  val editViewModel: VMVideoEdit by viewModels()
  /**
   * Returns the same instance as editViewModel; the nested collectors use both names for it.
   */
  val viewModel: VMVideoEdit get() = editViewModel

  /**
   * onStart releases this only after the isInitialized check passes, so the property is never read
   * unassigned there.
   */
  lateinit var exoPlayerVideo: VideoPlayer
  /**
   * Assigned in onInitViews; ToolbarApplier reads its itemCount, so that collector needs
   * onInitViews to have run first.
   */
  lateinit var toolAdapter: ToolMenuAdapter
  /**
   * True from onStart until onPause.
   */
  var isActive = false
  var isReady = false
  var retryCount: Int = 0
  var stickerView: StickerView? = null
  /**
   * onStop writes this value into the view model's currentPosition, which the seek bar collector
   * then shows.
   */
  var lastPosition: Int = 0
  /**
   * Holds the exact instance registered in onInitViews so onDestroy can unregister it; null means
   * nothing is registered.
   */
  private var registeredNetworkCallback: NetworkAvailabilityCallback? = null

  /**
   * All three launchers are registered in onInitViews; the Activity Result API requires
   * registration before the activity reaches STARTED.
   */
  lateinit var musicLauncher: ActivityResultLauncher<Intent>
  lateinit var cropLauncher: ActivityResultLauncher<Intent>
  /**
   * Its result callback is empty, so whatever comes back from the launched screen is ignored here.
   */
  @JvmField var exportLauncher: ActivityResultLauncher<Intent>? = null

  /** Frames reach the preview only once its view is ready (InitEditCoroutine). */
  var isViewReady = false
  /** While the user drags the seek bar, the position it shows is seekPosition. */
  @JvmField var isSeeking = false
  @JvmField var seekPosition = 0
  @JvmField var selectedToolIndex = 0
  /** The sticker view in edit mode, if any. */
  @JvmField var selectedSticker: StickerView? = null

  /**
   * Static helpers for Java callers; each acts on the activity passed in.
   */
  companion object {
    const val DEFAULT_INDEX = 0

    /** Moves the preview by [deltaMs], kept inside the video. */
    @JvmStatic
    fun seekBy(video: CtvtEditVideo, deltaMs: Int) {
      val viewModel = video.editViewModel
      // The target is clamped to 0..total duration: at 2000 ms a -5000 step gives -3000 and clamps
      // to 0, and at 8000 ms in a 10000 ms video a +5000 step gives 13000 and clamps to 10000.
      // coerceIn throws if the total duration is negative.
      val time = (viewModel.currentPosition() + deltaMs).coerceIn(0, viewModel.getTotalDuration())
      // The current playing flag is passed through, so a seek keeps playback running or paused as
      // it was.
      viewModel.seekVideo(video.applicationContext, time, false, viewModel.isPlaying.value)
    }

    @JvmStatic
    fun deleteSelectedSticker(video: CtvtEditVideo) {
      // The view model decides which sticker is removed; this method only delegates the call.
      video.editViewModel.removeSelectedSticker()
    }
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not applied until the
   * activity attaches it.
   */
  override fun createBinding(): EditorPanelBinding {
    val rootView = layoutInflater.inflate(R.layout.edit_video_ctvt, null, false)
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    var missingId = R.id.btn_back
    // Any lookup that returns null leaves the run block through return@run and falls through to
    // the throw below. missingId still holds that lookup's id, so if tool_bar is absent the error
    // names tool_bar.
    run {
      val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btn_back) ?: return@run
      missingId = R.id.btn_backward
      val btnBackward = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btn_backward) ?: return@run
      missingId = R.id.btn_forward
      val btnForward = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btn_forward) ?: return@run
      missingId = R.id.btnPausePlayCenter
      val btnPausePlayCenter =
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btnPausePlayCenter) ?: return@run
      missingId = R.id.btnPlayPause
      val btnPlayPause = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.btnPlayPause) ?: return@run
      missingId = R.id.btn_quality
      val btnQuality = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.btn_quality) ?: return@run
      missingId = R.id.btn_save
      val btnSave = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_save) ?: return@run
      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      val rootLayout = rootView as ConstraintLayout
      missingId = R.id.frameAdsView
      val frameAdsView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frameAdsView) ?: return@run
      missingId = R.id.frameBottomOne
      val frameBottomOne = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frameBottomOne) ?: return@run
      missingId = R.id.frameBottomTwo
      val frameBottomTwo = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frameBottomTwo) ?: return@run
      missingId = R.id.frameLottieEffect
      val frameLottieEffect =
        ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.frameLottieEffect) ?: return@run
      missingId = R.id.frameStaticEffect
      val frameStaticEffect = ViewBindings.findChildViewById<ImageView>(rootView, R.id.frameStaticEffect) ?: return@run
      missingId = R.id.groupEdit
      // groupEdit, groupPreview and tv_title must exist but are not passed to the binding.
      ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.groupEdit) ?: return@run
      missingId = R.id.groupPreview
      ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.groupPreview) ?: return@run
      missingId = R.id.groupSeekbarControl
      val groupSeekbarControl =
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.groupSeekbarControl) ?: return@run
      missingId = R.id.guidelineTopSeekbar
      val guidelineTopSeekbar = ViewBindings.findChildViewById<Space>(rootView, R.id.guidelineTopSeekbar) ?: return@run
      missingId = R.id.progress_bar
      val progressView = ViewBindings.findChildViewById<View>(rootView, R.id.progress_bar) ?: return@run
      // Binds the included progress layout as its own nested binding.
      val progressBar = ProgressOnlyBinding.bind(progressView)
      missingId = R.id.seekBarVideo
      val seekBarVideo = ViewBindings.findChildViewById<SeekBar>(rootView, R.id.seekBarVideo) ?: return@run
      missingId = R.id.slideshow
      val slideshow = ViewBindings.findChildViewById<SlideSurfaceView>(rootView, R.id.slideshow) ?: return@run
      missingId = R.id.stickerContainer
      val stickerContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.stickerContainer) ?: return@run
      missingId = R.id.tool_bar
      val toolBar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.tool_bar) ?: return@run
      missingId = R.id.toolPager
      val toolPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.toolPager) ?: return@run
      missingId = R.id.toolRV
      val toolRV = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.toolRV) ?: return@run
      missingId = R.id.tvCurrentTime
      val tvCurrentTime = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvCurrentTime) ?: return@run
      missingId = R.id.tv_title
      ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tv_title) ?: return@run
      missingId = R.id.tvTotalTime
      val tvTotalTime = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvTotalTime) ?: return@run
      missingId = R.id.viewFrame
      val viewFrame = ViewBindings.findChildViewById<CollagePuzzleView>(rootView, R.id.viewFrame) ?: return@run
      missingId = R.id.viewLoading
      val viewLoading = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.viewLoading) ?: return@run
      // The arguments are positional, so their order must match EditorPanelBinding's constructor.
      return EditorPanelBinding(
        rootLayout, btnBack, btnBackward, btnForward, btnPausePlayCenter, btnPlayPause, btnQuality, btnSave,
        frameAdsView, frameBottomOne, frameBottomTwo, frameLottieEffect, frameStaticEffect, groupSeekbarControl,
        guidelineTopSeekbar, progressBar, seekBarVideo, slideshow, stickerContainer, toolBar, toolPager, toolRV,
        tvCurrentTime, tvTotalTime, viewFrame, viewLoading
      )
    }
    // getResourceName returns the full "package:type/name" form of the missing id.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Wires clicks. Tapping the preview surface and the play button both toggle playback, and the
   * step buttons seek by the view model's own step. Save and quality go to listener objects that
   * receive this activity and their own action codes.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onInitComponents() {
    with(binding) {
      slideshow.setOnClickListener {
        editViewModel.togglePlay()
      }
      btnBack.setOnClickListener {
        onBackInvoked()
      }
      btnForward.setOnClickListener {
        editViewModel.seekForward()
      }
      btnBackward.setOnClickListener {
        editViewModel.seekBackward()
      }
      btnSave.setOnClickListener(EditActionClickListener(this@CtvtEditVideo, 1))
      btnPlayPause.setOnClickListener {
        editViewModel.togglePlay()
      }
      btnQuality.setOnClickListener(MultiActivityClickListener(this@CtvtEditVideo, 0))
    }
  }

  override fun onInitViews() {
    q_2.i(this)
    // Keeps the screen on for as long as this window is shown.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    toolAdapter = ToolMenuAdapter(this, false, ToolTypeSelectedAction(this))
    binding.apply {
      val thumbRv = toolRV
      // The tools are loaded before the adapter is attached, so the list's first layout already
      // has them.
      toolAdapter.loadTools()
      thumbRv.adapter = toolAdapter
      thumbRv.layoutManager = SpeedyLinearLayoutManager(this@CtvtEditVideo)
      // Starts the tool list scrolled to its last item.
      thumbRv.scrollToPosition(toolAdapter.itemCount - 1)
      val adapter = ToolPagerAdapter(this@CtvtEditVideo)
      this@CtvtEditVideo.binding.toolPager.adapter = adapter
      // With user input disabled, pages change only when code sets the current item.
      this@CtvtEditVideo.binding.toolPager.isUserInputEnabled = false
      this@CtvtEditVideo.binding.seekBarVideo.apply {
        setOnSeekBarChangeListener(VideoSeekListener(this@CtvtEditVideo))
      }
      editViewModel.setVideoPath(applicationContext, "", 0)
      // repeatOnLifecycle restarts the block on every resume and cancels it on every pause, so
      // InitEditCoroutine runs once per resume.
      lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
          InitEditCoroutine(this@CtvtEditVideo).run()
        }
      }
      lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
        }
      }
      // Labels longer than five characters keep their first four plus "..": a six-character label
      // such as "Export" becomes "Expo..".
      if (this@CtvtEditVideo.binding.btnSave.text.length > 5) {
          this@CtvtEditVideo.binding.btnSave.text = binding.btnSave.text.subSequence(0, 4).toString() + ".."
      }
      // The step buttons show only with more than three slides: four slides shows them, three
      // hides them.
      btnBackward.isVisible = editViewModel.getSlideCount() > 3
      btnForward.isVisible = editViewModel.getSlideCount() > 3
      musicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onMusicResult(result) }
      // The crop launcher sends its result through the same handler as the music launcher.
      cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onMusicResult(result) }
      exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
      val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memoryClass = am.memoryClass
      // High-memory mode is on when the app's memory class is at least 200 MB or there are at most
      // 50 slides. A memory class of 128 with 60 slides turns it off; 128 with 40 slides turns it
      // on.
      editViewModel.setHighMemoryMode((memoryClass >= 200) || (editViewModel.getSlideCount() <= 50))
      val networkCallback = NetworkAvailabilityCallback(this@CtvtEditVideo)
      val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // The callback stays registered until onDestroy unregisters the instance stored on the next
      // line.
      connectivityManager.registerDefaultNetworkCallback(networkCallback)
      registeredNetworkCallback = networkCallback
      loadBannerAd(frameAdsView)
    }
  }

  /**
   * Acts only on RESULT_OK with a MusicItemData under "extra_music". API 33 and later use the
   * typed getParcelableExtra. Older versions cast the untyped result with as?, so an extra of
   * another type becomes null and is ignored.
   */
  private fun onMusicResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK) {
      val intent = result.data
      if (intent != null) {
        val data = if (Build.VERSION.SDK_INT >= 33) {
          intent.getParcelableExtra("extra_music", MusicItemData::class.java)
        } else {
          intent.getParcelableExtra<Parcelable>("extra_music") as? MusicItemData
        }
        if (data != null) {
          editViewModel.setMusic(this, data)
        }
      }
    }
  }

  /**
   * Collectors wrapped in repeatOnLifecycle(STARTED) stop while the activity is stopped and
   * restart after. Those launched directly on lifecycleScope keep collecting until the activity is
   * destroyed, even while it is in the background.
   */
  override fun onInitListeners() {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        editViewModel.currentPosition.collect {
          // The seek bar's max comes from the durationMs collector below, so positions share its
          // unit.
          binding.seekBarVideo.progress = it
        }
      }
    }
    // The preview's frames and transition progress go to the renderer on its GL thread.
    lifecycleScope.launch {
      FrameDataCoroutine(editViewModel.frameDataLive.asFlow(), this@CtvtEditVideo).run()
    }
    lifecycleScope.launch {
      ProgressCoroutine(editViewModel.zoomLevel, this@CtvtEditVideo).run()
    }
    // The selected sticker enters edit mode; the text and duration panels open and close with
    // the sticker they edit.
    lifecycleScope.launch {
      StateLifecycleCollector(this@CtvtEditVideo, Lifecycle.State.STARTED, editViewModel.selectedStickerId, this@CtvtEditVideo).run()
    }
    lifecycleScope.launch {
      // A non-null sticker opens the text panel for it, and null closes that panel; see
      // StickerApplier.
      collectSticker(editViewModel.stickerToReplace)
    }
    lifecycleScope.launch {
      LifecycleCollectJob(this@CtvtEditVideo, Lifecycle.State.STARTED, editViewModel.stickerToRemove, this@CtvtEditVideo).run()
    }
    lifecycleScope.launch {
      editViewModel.slides.collect {
        binding.slideshow.setSlides(it)
      }
    }
    lifecycleScope.launch {
      // The icon shows pause while playing and play while paused.
      editViewModel.isPlaying.collect {
        binding.btnPlayPause.setImageResource(if (it) R.drawable.ic_pause_video else R.drawable.ic_play_video)
      }
    }
    lifecycleScope.launch {
      editViewModel.isLoading.collect {
        binding.viewLoading.isVisible = it
      }
    }
    lifecycleScope.launch {
      editViewModel.totalTimeText.collect {
        binding.tvTotalTime.text = it
      }
    }
    lifecycleScope.launch {
      editViewModel.currentTimeText.collect {
        binding.tvCurrentTime.text = it
      }
    }
    lifecycleScope.launch {
      collectFrame(editViewModel.frame)
    }
    lifecycleScope.launch {
      editViewModel.showSeekbarControl.collect {
        binding.groupSeekbarControl.isVisible = it
      }
    }
    // Any change to the selected effects reloads the static overlay; the value itself is not used.
    editViewModel.selectedEffects.observe(this@CtvtEditVideo) {
      reloadStaticEffect()
    }
    editViewModel.lottieEffectIndex.observe(this@CtvtEditVideo) {
      val effectList = editViewModel.getEffectList()
      // An empty list or -1 hides the Lottie view. An item of type 1 also hides it, because type 1
      // effects are drawn as the static image by reloadStaticEffect. For example, index 2 of a
      // list whose third item has type 0 loads that animation.
      if (effectList.isNotEmpty() && (it == null || it != -1) && effectList[it].type != 1) {
        val item = effectList[it]
        reloadLottieEffects(item)
      } else {
        this@CtvtEditVideo.binding.frameLottieEffect.isVisible = false
      }
    }
    lifecycleScope.launch {
      editViewModel.hidePlaybackControls.collect {
        // Only true acts; false leaves the buttons as they are, and resetToolbar or
        // resetDurationPanel bring them back.
        if (it) {
          hidePlaybackButtons()
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // True enables only image stickers and false only texts; see updateStickerEnabled and
        // updateStickerDisabled.
        editViewModel.stickerEditEnabled.collect {
          if (it) {
            updateStickerEnabled()
          } else {
            updateStickerDisabled()
          }
        }
      }
    }
    lifecycleScope.launch {
      editViewModel.durationMs.collect {
        binding.seekBarVideo.max = it
      }
    }
    // The new StickerView is scaled to the preview's current width and height, which are 0 if the
    // preview has not been laid out yet. Its view id is the model's id, which the update, replace
    // and remove observers use to find it again. Only texts (isSticker false) show the edit icon.
    // The new view then becomes the selected sticker.
    editViewModel.addedSticker.observe(this@CtvtEditVideo) { pair ->
      binding.toolPager.adapter
      val stickerView = StickerView(this@CtvtEditVideo, null)
      stickerView.setBitmapScaled(pair.second, this@CtvtEditVideo.binding.slideshow.width, this@CtvtEditVideo.binding.slideshow.height)
      stickerView.id = pair.first.id
      stickerView.isEnabled = true
      stickerView.setEditIconVisible(!pair.first.isSticker)
      stickerView.setViewSize(this@CtvtEditVideo.binding.slideshow.width, this@CtvtEditVideo.binding.slideshow.height)
      this@CtvtEditVideo.binding.stickerContainer.addView(stickerView)
      stickerView.setOperationListener(StickerCallback(this@CtvtEditVideo, pair))
      editViewModel.setSelectedSticker(stickerView.id)
    }
    // Both this observer and the replace observer below change the bitmap of every child whose id
    // matches; they differ only in the flag passed to setBitmapFit.
    editViewModel.stickerBitmapUpdated.observe(this@CtvtEditVideo) {
      val childIndex = it.first.id
      val childViews: Sequence<View> = this@CtvtEditVideo.binding.stickerContainer.children
      for (item in childViews) {
        if (item.id == childIndex) {
          (item as StickerView).setBitmapFit(it.second, false)
        }
      }
    }
    editViewModel.stickerBitmapReplaced.observe(this@CtvtEditVideo) {
      val childIndex = it.first.id
      val childViews: Sequence<View> = this@CtvtEditVideo.binding.stickerContainer.children
      for (item in childViews) {
        if (item.id == childIndex) {
          (item as StickerView).setBitmapFit(it.second, true)
        }
      }
    }
    // A null value is ignored; otherwise every child with the sticker's id is removed from the
    // container.
    editViewModel.removedSticker.observe(this@CtvtEditVideo) {
      if (it != null) {
        val childIndex = it.id
        val childViews: Sequence<View> = this@CtvtEditVideo.binding.stickerContainer.children
        for (item in childViews) {
          if (item.id == childIndex) {
            this@CtvtEditVideo.binding.stickerContainer.removeView(item)
          }
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The aspect ratio is collected twice. Here it reaches the renderer while the activity is
        // started; collectLayout below resizes the view for the whole lifecycle.
        editViewModel.aspectRatio.collect {
          binding.slideshow.setAspectRatio(it)
        }
      }
    }
    lifecycleScope.launch {
      collectLayout(editViewModel.aspectRatio)
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        editViewModel.qualityText.collect {
          binding.btnQuality.text = it
        }
      }
    }
    // Only true closes the panel; false and null are ignored.
    editViewModel.closeStickerFrame.observe(this@CtvtEditVideo) {
      if (it == true) {
        hideStickerFrame()
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        editViewModel.showCenterPlayButton.collect {
          binding.btnPausePlayCenter.isVisible = it
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        editViewModel.isSaveEnabled.collect {
          binding.btnSave.isEnabled = it
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        editViewModel.effectAnimationPlaying.collect {
          if (it) {
            binding.frameLottieEffect.playAnimation()
          } else {
            binding.frameLottieEffect.pauseAnimation()
          }
        }
      }
    }
    // A null value hides the progress bar the same way false does.
    editViewModel.isProcessing.observe(this@CtvtEditVideo) {
      binding.progressBar.root.isVisible = it == true
    }
  }

  /**
   * The view model is told first. The slide-out and the re-enabling of every sticker happen only
   * when frameBottomOne is visible. The 200 ms animation moves the panel down by its own height,
   * so it ends just below its resting place, and the listener runs ClearLayoutAction when it ends.
   */
  private fun hideStickerFrame() {
    editViewModel.hiddenStickerFrame()
    if (binding.frameBottomOne.isVisible) {
      val layout = binding.frameBottomOne
      val height = layout.height.toFloat()
      val endAction = ClearLayoutAction(layout)
      val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
      animator.duration = 200L
      animator.addListener(VisibilityAnimatorListener(layout, endAction))
      animator.start()
      val childViews: Sequence<View> = binding.stickerContainer.children
      for (childView in childViews) {
        childView.isEnabled = true
      }
    }
  }

  private fun reloadStaticEffect() {
    // Only the first selected effect of type 1 is shown; a null list hides the overlay.
    val effect = editViewModel.selectedEffects.value?.firstOrNull { it.type == 1 }
    binding.frameStaticEffect.isVisible = effect != null
    if (effect != null) {
      val effectFile = editViewModel.getEffectFile(this@CtvtEditVideo, effect.folder, effect.index)
      // When the file is missing, the view stays visible with whatever image it already had.
      if (effectFile.exists()) {
        Glide.with(binding.frameStaticEffect).load(effectFile.absoluteFile).into(binding.frameStaticEffect)
      }
    }
  }

  /**
   * The tag "folder_index" keeps the same animation from being reloaded. The asset file number is
   * index plus one, so folder f at index 0 gives tag "f_0" and asset "effect/f/1.json". A new
   * animation starts only if the preview is playing; otherwise the effectAnimationPlaying
   * collector controls it.
   */
  private fun reloadLottieEffects(position: EffectItem) {
    binding.frameLottieEffect.apply {
      this.visibility = View.VISIBLE

      val animationTag = String.format("%s_%d", position.folder, position.index)

      if (animationTag != this.tag?.toString()) {
        this.tag = animationTag

        this.setAnimation("effect/" + position.folder + "/" + (position.index + 1) + ".json")

        if (editViewModel.isPlaying.value) {
          playAnimation()
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    isActive = true
    if (::exoPlayerVideo.isInitialized) exoPlayerVideo.release()
  }

  /**
   * Pauses playback and puts lastPosition back into currentPosition, so the seek bar shows that
   * value when collection resumes.
   */
  override fun onStop() {
    super.onStop()
    editViewModel.pausePlayer()
    editViewModel.currentPosition.value = lastPosition
  }

  /**
   * Pauses here as well as in onStop, so playback halts as soon as the activity loses the
   * foreground.
   */
  override fun onPause() {
    super.onPause()
    editViewModel.pausePlayer()
    isActive = false
  }

  override fun onDestroy() {
    // Unregisters before super.onDestroy and clears the field, so an activity that registered
    // nothing skips this.
    registeredNetworkCallback?.let {
      val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      connectivityManager.unregisterNetworkCallback(it)
    }
    registeredNetworkCallback = null
    super.onDestroy()
  }

  /**
   * Applies the same call to the center play button and both step buttons.
   */
  fun hidePlaybackButtons() {
    binding.apply {
      q_2.g(btnPausePlayCenter)
      q_2.g(btnForward)
      q_2.g(btnBackward)
    }
  }

  /**
   * Only views whose model has isSticker true become touchable. With one image sticker and one
   * text, the image is enabled and the text disabled. A view with no model found is disabled.
   */
  fun updateStickerEnabled() {
    val childViews: Sequence<View> = binding.stickerContainer.children
    for (childView in childViews) {
      val item = editViewModel.findStickerById(childView.id)
      (childView as StickerView).isEnabled = item?.isSticker == true
    }
  }

  /**
   * The opposite of updateStickerEnabled: texts and views with no model found are enabled, and
   * image stickers are disabled.
   */
  fun updateStickerDisabled() {
    val childViews: Sequence<View> = binding.stickerContainer.children
    for (childView in childViews) {
      val item = editViewModel.findStickerById(childView.id)
      (childView as StickerView).isEnabled = item?.isSticker != true
    }
  }

  /**
   * Each press closes at most one layer, checked in order: frameBottomTwo, then frameBottomOne.
   * Only when neither is visible does it ask to exit. Both panels use the same 200 ms slide-out by
   * their own height.
   */
  override fun onBackInvoked() {
    if (binding.frameBottomTwo.isVisible) {
      val layout = binding.frameBottomTwo
      val height = layout.height.toFloat()
      val endAction = ClearLayoutAction(layout)
      val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
      animator.duration = 200L
      animator.addListener(VisibilityAnimatorListener(layout, endAction))
      animator.start()
      editViewModel.onFrameBottomTwoClosed()
    } else if (binding.frameBottomOne.isVisible) {
      val layout = binding.frameBottomOne
      val height = layout.height.toFloat()
      val endAction = ClearLayoutAction(layout)
      val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
      animator.duration = 200L
      animator.addListener(VisibilityAnimatorListener(layout, endAction))
      animator.start()
      // For frameBottomOne, the view model is told the panel closed before sticker editing is
      // cleared and sticker selection stops.
      editViewModel.frameBottomOneClosed.value = true
      editViewModel.clearStickerEdit(false)
      editViewModel.onStopToSelectSticker()
      q_2.n(binding.toolBar)
    } else {
      val title = getString(R.string.lbl_confirm)
      val message = getString(R.string.msg_sure_to_exit)
      val cancel = getString(R.string.lbl_dialog_cancel)
      val exit = getString(R.string.exit)
      // CtvtBackCallback receives the dialog's choice; the dialog can also be dismissed with back
      // or an outside tap.
      val closeDialog = MessageDialog(
        this, R.drawable.ic_confirm, title, message, exit, cancel, true, CtvtBackCallback(this)
      )
      closeDialog.setCancelable(true)
      closeDialog.show()
    }
  }

  /** The sticker tool makes the image stickers touchable, the text tool the texts. */
  fun openStickerPanel() {
    editViewModel.stickerEditEnabled.value = true
  }

  fun openTextPanel() {
    editViewModel.stickerEditEnabled.value = false
  }

  /** After a panel closes, the step buttons come back under the rule of onInitViews. */
  fun resetToolbar() {
    binding.btnBackward.isVisible = editViewModel.getSlideCount() > 3
    binding.btnForward.isVisible = editViewModel.getSlideCount() > 3
  }

  /** A tool panel that opens over the preview keeps the seek bar shown. */
  fun showPlaybackControls() {
    editViewModel.showSeekbarControl.value = true
  }

  /**
   * Restores the step buttons by slide count, then applies the toolbar's call to the center play
   * button.
   */
  fun resetDurationPanel() {
    resetToolbar()
    q_2.n(binding.btnPausePlayCenter)
  }

  /** The preview is drawn again at its new size. */
  fun refreshPanels() {
    binding.slideshow.requestRender()
  }

  /**
   * Serves ten pages, each mapped to one tool panel by position. FragmentStateAdapter may destroy
   * and recreate pages, so createFragment builds a new fragment on every call.
   */
  inner class ToolPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
      return 10
    }

    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> TransitionToolFragment()
      1 -> FragmentMusic()
      2 -> EffectToolFragment()
      3 -> FrameSelectFragment()
      4 -> FragmentDuration()
      5 -> RatioFragment()
      6 -> StickerFragment()
      7 -> TextToolFragment()
      8 -> EditToolFragment()
      9 -> ArrangePhotoFragment()
      else -> EditToolFragment()
    }
  }

    /**
     * Hands each emitted flag to FinishFlagCollector.
     */
    private suspend fun collectPreview(flow: Flow<Boolean>) {
        flow.collect(FinishFlagCollector(this))
    }

    private suspend fun collectLayout(flow: Flow<AspectRatio>) {
        flow.collect(LayoutApplier(this))
    }

    private suspend fun collectFrame(flow: Flow<CollageSelected?>) {
        flow.collect(FrameApplier(this))
    }

    private suspend fun collectSticker(flow: Flow<ModelDataStickerInfo?>) {
        flow.collect(StickerApplier(this))
    }

    /**
     * While the owner is at least in the given state, each emitted index scrolls the tool list
     * through ToolbarApplier.
     */
    private suspend fun collectLaunch(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int>) {
        owner.repeatOnLifecycle(state) {
            flow.collect(ToolbarApplier(this@CtvtEditVideo))
        }
    }

    /**
     * Sets the preview's constraint ratio from the aspect ratio, relays it out, and adds a
     * StickerLayoutListener for that layout pass. It then asks for a fresh render at the new size.
     * A listener is added on every emission.
     */
    private class LayoutApplier(private val video: CtvtEditVideo) : FlowCollector<AspectRatio> {
        override suspend fun emit(value: AspectRatio) {
            val view = video.binding.slideshow
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = toRatioValue(value)
            view.layoutParams = params
            view.requestLayout()
            view.viewTreeObserver.addOnGlobalLayoutListener(StickerLayoutListener(view, video))
            video.refreshPanels()
        }
    }

    /**
     * A selected collage is set on viewFrame before viewFrame gets its visibility call. Null gives
     * viewFrame a different call.
     */
    private class FrameApplier(private val video: CtvtEditVideo) : FlowCollector<CollageSelected?> {
        override suspend fun emit(value: CollageSelected?) {
            if (value != null) {
                video.binding.viewFrame.setFrameCollage(value)
                q_2.n(video.binding.viewFrame)
            } else {
                q_2.e(video.binding.viewFrame)
            }
        }
    }

    /**
     * A non-null value leaves only the matching sticker view enabled. The text panel opens only
     * when stickerIndex is not -1. Null restores the toolbar and the step and center buttons,
     * drops the selected sticker from edit mode, and slides frameBottomOne out if it is visible.
     */
    private class StickerApplier(private val video: CtvtEditVideo) : FlowCollector<ModelDataStickerInfo?> {
        override suspend fun emit(value: ModelDataStickerInfo?) {
            if (value != null) {
                val layout = video.binding.stickerContainer
                for (child in layout.children) {
                    child.isEnabled = child.id == value.id
                }
                if (video.viewModel.stickerIndex.value != -1) {
                    val panel = video.binding as EditorPanelBinding
                    q_2.e(panel.btnPausePlayCenter)
                    panel.btnForward.visibility = View.GONE
                    panel.btnBackward.visibility = View.GONE
                    val context = video.applicationContext
                    // The bottom panel takes 47% of the screen height
                    val panelHeight = AppUtils.roundToInt(context.resources.displayMetrics.heightPixels * 0.47f)
                    x.q(panel.frameBottomOne, panelHeight)
                    val manager = video.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(panel.frameBottomOne.id, EditTextFragment(showDurationBar = false))
                    // commit throws if it runs after the activity has saved its state.
                    transaction.commit()
                    x.c(panel.frameBottomOne, 0f, 400L, 5)
                }
            } else {
                q_2.n(video.binding.toolBar)
                q_2.n(video.binding.btnPausePlayCenter)
                video.resetToolbar()
                video.selectedSticker?.setInEdit(false)
                video.selectedSticker = null
                val panel = video.binding as EditorPanelBinding
                if (panel.frameBottomOne.visibility == View.VISIBLE) {
                    val layout = video.binding.frameBottomOne
                    val height = layout.height.toFloat()
                    val clearAction = ClearLayoutAction(layout)
                    val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
                    animator.setDuration(200L)
                    animator.addListener(VisibilityAnimatorListener(layout, clearAction))
                    animator.start()
                }
            }
        }
    }

    /**
     * Values below the last index pass through unchanged: with ten tools, 15 becomes 9 and 4 stays
     * 4. Negative values are not raised.
     */
    private class ToolbarApplier(private val video: CtvtEditVideo) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val intValue: Int = value
            // Caps the scroll position at the adapter's last index.
            val min = minOf(video.toolAdapter.itemCount - 1, intValue)
            video.binding.toolRV.scrollToPosition(min)
        }
    }

    class BottomSheetApplier(private val scope: CoroutineScope, private val video: CtvtEditVideo) : FlowCollector<Any?> {
        override suspend fun emit(sticker: Any?) {
            // Any value that is not a ModelDataStickerInfo or null throws ClassCastException.
            val value = sticker as ModelDataStickerInfo?
            if (value != null) {
                val panel = video.binding
                panel.btnBackward.visibility = View.GONE
                panel.btnForward.visibility = View.GONE
                panel.btnPausePlayCenter.visibility = View.GONE
                val layout = video.binding.stickerContainer
                for (child in layout.children) {
                    child.isEnabled = child.id == value.id
                }
                val bottomPanel = video.binding as EditorPanelBinding
                val height = bottomPanel.guidelineTopSeekbar.height
                // The duration panel takes the guideline's current height, which is 0 before
                // layout.
                x.q(bottomPanel.frameBottomTwo, height)
                val manager = video.supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(bottomPanel.frameBottomTwo.id, DurationStickerFragment())
                // commitAllowingStateLoss does not throw after state is saved, but the transaction
                // can then be lost if the activity is recreated.
                transaction.commitAllowingStateLoss()
                x.c(bottomPanel.frameBottomTwo, height.toFloat(), 0L, 6)
            } else {
                // Null restores the buttons, drops the selected sticker from edit mode, and slides
                // frameBottomTwo out if it is visible.
                video.resetDurationPanel()
                video.selectedSticker?.setInEdit(false)
                video.selectedSticker = null
                val panel = video.binding as EditorPanelBinding
                if (panel.frameBottomTwo.visibility == View.VISIBLE) {
                    val layout = video.binding.frameBottomTwo
                    val height = layout.height.toFloat()
                    val clearAction = ClearLayoutAction(layout)
                    val animator = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, height)
                    animator.setDuration(200L)
                    animator.addListener(VisibilityAnimatorListener(layout, clearAction))
                    animator.start()
                }
            }
        }
    }
}
