package com.calmedor.videomaker.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.editor.DefaultMusicLoader
import app.editor.FirstFrameLoader
import app.editor.SlideBitmapLoader
import app.editor.TemplateSelectedHandler
import app.editor.VolumeChangedHandler
import app.player.PlayerManager
import app.settings.TimeUtils
import app.slideshow.DataSave
import app.slideshow.EditMode
import app.slideshow.SlideTimeline
import app.sticker2.StickerBitmapRenderer
import app.sticker2.TransitionUtils
import collage.CollagePuzzlePiece
import collage.CollageSelected
import com.calmedor.core.model.AspectRatio
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.EffectItem
import com.calmedor.core.model.EffectItemModel
import com.calmedor.core.model.EffectType
import com.calmedor.core.model.FrameCategoryItem
import com.calmedor.core.model.ItemFrameData
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.core.model.ModelFrameItem
import com.calmedor.core.model.ModelTransitionItem
import com.calmedor.core.model.MusicItemData
import com.calmedor.core.model.SlideDataItem
import com.calmedor.core.model.StickerItemModelData
import com.calmedor.core.model.TextStickerModelData
import com.calmedor.videomaker.customview.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.FrameRepository
import video.filter.FilterItem
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The slideshow editor's state and actions. CtvtEditVideo and its tool fragments share one
 * instance (activityViewModels). The preview runs on a ticker in viewModelScope over the slides of
 * [slideShow]: it moves [currentPosition], publishes the current slide pair in [frameDataLive] and
 * the transition progress in [zoomLevel]. [prepareExport] hands the choices to [dataSave], which
 * ExportVM reads.
 */
class VMVideoEdit(
    @JvmField val frameRepository: FrameRepository,
    @JvmField val configApp: AppConfig,
    @JvmField val slideShow: SlideTimeline,
    @JvmField val dataSave: DataSave,
    @JvmField val audioEditor: PlayerManager
) : ViewModel() {

    /** The player of the chosen music; PlayVideoSync keeps it looping under the slides. */
    val audioMerger = audioEditor

    /** The ratio and transition tools reach the same timeline under these names. */
    val slideData = slideShow
    val videoData = slideShow

    /** Application context, kept from the screen's first calls for the actions that take none. */
    private var appContext: Context? = null
    private var highMemoryMode = true

    // ---------------- Preview and timeline ----------------
    @JvmField val currentPosition = MutableStateFlow(0)
    val isPlaying = MutableStateFlow(false)
    val isLoading = MutableStateFlow(true)
    val durationMs = MutableStateFlow(0)
    val totalTimeText = MutableStateFlow(TimeUtils.formatDuration(0L))
    val currentTimeText = MutableStateFlow(TimeUtils.formatDuration(0L))
    val showCenterPlayButton = MutableStateFlow(true)
    val showSeekbarControl = MutableStateFlow(false)
    val hidePlaybackControls = MutableStateFlow(false)
    val isSaveEnabled = MutableStateFlow(false)
    val effectAnimationPlaying = MutableStateFlow(false)
    val isProcessing = MutableLiveData<Boolean>()
    val slides = MutableStateFlow<List<SlideDataItem>>(emptyList())
    @get:JvmName("currentSlideIndexFlow") val currentSlideIndex = MutableStateFlow(0)
    @JvmField val isUpdating = MutableLiveData<Boolean>()
    @JvmField val slidesReordered = MutableLiveData<Boolean>()
    /** Time per slide including its outgoing transition, as the duration tool offers it. */
    val duration = MutableStateFlow(2000)
    @JvmField val aspectRatio = MutableStateFlow(AspectRatio.RATIO_1_1)
    @JvmField val exportQuality = MutableStateFlow(EffectType.HD_720P)
    val qualityText = MutableStateFlow("")

    /** Transition progress of the current slide pair, 0 to 1. */
    @JvmField val zoomLevel = MutableStateFlow(0f)
    @JvmField var currentFrameData: ItemFrameData? = null
    @JvmField val frameDataLive = MutableLiveData<ItemFrameData?>()
    val isAddingSlide = MutableStateFlow(false)
    val maxItemCount = MutableStateFlow(0)
    var readyPlayed = false
    var playJob: Job? = null
    private var bitmapJob: Job? = null

    // ---------------- Effects ----------------
    @JvmField val effectItems = MutableLiveData<List<EffectItem>>(emptyList())
    val selectedEffects = effectItems
    /** Index in the effect list of the animated effect shown at the current position, or -1. */
    val lottieEffectIndex = MutableLiveData(-1)
    val selectedEffectIndex = lottieEffectIndex
    var nextStickerStart = -1

    // ---------------- Stickers and text ----------------
    val stickerInfos = ArrayList<ModelDataStickerInfo>()
    val stickerPreviewLive = MutableLiveData<Pair<ModelDataStickerInfo, Bitmap>>()
    val addedSticker = stickerPreviewLive
    val stickerPreviewReady = MutableLiveData<Pair<ModelDataStickerInfo, Bitmap>>()
    val stickerBitmapUpdated = stickerPreviewReady
    @JvmField val stickerPreviewUpdated = MutableLiveData<Pair<ModelDataStickerInfo, Bitmap>>()
    val stickerBitmapReplaced = stickerPreviewUpdated
    val removedSticker = MutableLiveData<ModelDataStickerInfo?>()
    val selectedStickerId = MutableStateFlow(-1)
    val stickerIndex = selectedStickerId
    /** The sticker whose duration panel is open. */
    @JvmField val stickerToRemove = MutableStateFlow<ModelDataStickerInfo?>(null)
    /** The text whose edit panel is open. */
    @JvmField val stickerToReplace = MutableStateFlow<ModelDataStickerInfo?>(null)
    @JvmField val stickerToEdit = MutableStateFlow<ModelDataStickerInfo?>(null)
    val stickerEditEnabled = MutableStateFlow(false)
    val stickerEditEvent = MutableLiveData<Boolean>()
    val closeStickerFrame = MutableLiveData<Boolean>()
    val frameBottomOneClosed = MutableLiveData<Boolean>()
    val deleteStickerEvent = MutableStateFlow(false)
    val playStateEvent = MutableStateFlow(false)
    @JvmField val stickerList = MutableLiveData<List<StickerItemModelData>>()

    // ---------------- Music ----------------
    var editMode = false
    @JvmField var videoPath = ""
    var videoIndex = 0L
    var fullQualityExport = false
    @JvmField val musicHistory = MutableLiveData<ArrayList<MusicItemData>>()
    @JvmField val editingMusic = MutableLiveData<MusicItemData>()
    val selectedMusic = editingMusic
    @JvmField val musicEvent = MutableLiveData<MusicItemData?>()
    /** Playback speed of the music. */
    @JvmField val audioSpeed = MutableStateFlow(1f)
    val audioVolume = MutableStateFlow(1f)
    @JvmField val audioDuration = MutableStateFlow(0L)
    val audioName = MutableStateFlow("")
    val audioPath = MutableStateFlow("")
    @JvmField val musicVolumeLive = MutableLiveData(1f)

    // ---------------- Frames and filter ----------------
    @JvmField val frameCategories = ArrayList<FrameCategoryItem>()
    @JvmField val selectedCategoryLive = MutableLiveData<FrameCategoryItem?>()
    @JvmField val frameItemLive = MutableLiveData<ModelFrameItem>()
    @JvmField var selectedFrameCategory: FrameCategoryItem? = null
    @JvmField val frameSelection = MutableLiveData<Pair<String, ModelFrameItem>?>()
    @JvmField var lastVideoPath = ""
    @JvmField val selectedFrameItem = MutableStateFlow<CollageSelected?>(null)
    val frame = selectedFrameItem
    @JvmField val filterState = MutableLiveData<Pair<FilterItem, Float>>()
    /** The magic page's filter and intensity; filterState holds the filter page's. */
    @JvmField val textAnimationOut = MutableLiveData<Pair<FilterItem, Float>>()

    val isFromEditVideo get() = editMode

    val stickerItems: List<ModelDataStickerInfo> get() = stickerInfos.filter { it.isSticker }

    init {
        viewModelScope.launch {
            // The button shows the part of the quality's name before the first underscore.
            exportQuality.collect { qualityText.value = it.name.substringBefore('_') }
        }
        viewModelScope.launch {
            deleteStickerEvent.collect { if (it) deleteSelected(deleteStickerEvent) }
        }
        viewModelScope.launch {
            playStateEvent.collect { if (it) deleteSelected(playStateEvent) }
        }
    }

    private fun deleteSelected(event: MutableStateFlow<Boolean>) {
        event.value = false
        removeSelectedSticker()
        closeStickerFrame.value = true
    }

    // ---------------- Loading ----------------

    fun setVideoPath(context: Context, path: String, duration: Int) {
        appContext = context.applicationContext
        videoPath = path
        videoIndex = duration.toLong()
        editMode = path.isNotEmpty()
    }

    /** Runs on every resume; only the first run that completes loads music and the first frame. */
    suspend fun getData() {
        if (readyPlayed) return
        val context = appContext ?: return
        isLoading.value = true
        slides.value = ArrayList(slideShow.mSlides)
        if (musicHistory.value == null) {
            DefaultMusicLoader(this, context).loadDefaultMusic()
        }
        FirstFrameLoader(this, 0, context).loadFirstFrame()
        ReadyPlay(this, context)()
    }

    /** Set when the slides changed while the screen was away; the next start shows them from the beginning. */
    var needRefresh = false

    /** Called once the preview can take frames: loads what the first run needs and starts playing. */
    fun readyPlay(context: Context) {
        appContext = context.applicationContext
        viewModelScope.launch { getData() }
    }

    fun refresh(context: Context) = seekToStart(context)

    fun setHighMemoryMode(enabled: Boolean) {
        highMemoryMode = enabled
    }

    fun setProcessing(processing: Boolean) {
        isProcessing.postValue(processing)
    }

    /** Shows the controls once the first frame is ready and preloads the slide bitmaps. */
    fun resumePreview(context: Context) {
        isLoading.value = false
        hidePlaybackControls.value = false
        showSeekbarControl.value = true
        isSaveEnabled.value = true
        if (highMemoryMode) {
            bitmapJob?.cancel()
            bitmapJob = viewModelScope.launch {
                SlideBitmapLoader(this@VMVideoEdit, context).loadBitmapForSlide()
                setProcessing(false)
            }
        }
    }

    fun getSlideCount() = slideShow.getSlideCount()

    /** The last slide ends without a transition, so this is where the last one ends. */
    fun getTotalDuration(): Int = if (editMode) durationMs.value else if (slideShow.getSlideCount() == 0) 0 else slideShow.getSlideEndTime(slideShow.getLastIndex())

    fun getCurrentIndex() = slideShow.mCurrentIndex

    fun getCurrentSlideIndex() = currentSlideIndex.value

    fun setCurrentSlideIndex(index: Int) {
        applySlide(appContext ?: return, index)
    }

    // ---------------- Playback ----------------

    fun playVideo(context: Context) {
        // A single video plays in the screen's own player.
        if (editMode) return resumePlayback()
        val total = getTotalDuration()
        if (total <= 0) return
        // At the end the preview starts again from the first slide.
        if (currentPosition.value >= total) {
            seekVideo(context, 0, true, true)
            return
        }
        playJob?.cancel()
        isPlaying.value = true
        effectAnimationPlaying.value = true
        showCenterPlayButton.value = false
        audioMerger.seekToOffset(currentPosition.value)
        audioMerger.play()
        playJob = viewModelScope.launch {
            var lastTime = System.currentTimeMillis()
            while (isActive) {
                delay(30L)
                val now = System.currentTimeMillis()
                val position = minOf(currentPosition.value + (now - lastTime).toInt(), total)
                lastTime = now
                currentPosition.value = position
                currentTimeText.value = TimeUtils.formatDuration(position.toLong())
                slideShow.seekAndNotifyIndex(position, TemplateSelectedHandler(this@VMVideoEdit, context))
                slideShow.notifyTransitionProgress(position, VolumeChangedHandler(this@VMVideoEdit))
                AutoSelectSlide(this@VMVideoEdit)(position)
                PlayVideoSync(this@VMVideoEdit, slideShow.mCurrentIndex)()
                if (position >= total) {
                    pausePlayback()
                }
            }
        }
    }

    fun pausePlayback() {
        playJob?.cancel()
        playJob = null
        isPlaying.value = false
        effectAnimationPlaying.value = false
        showCenterPlayButton.value = true
        audioMerger.pause()
    }

    fun pausePlayer() = pausePlayback()

    fun stopPlayback(force: Boolean) = pausePlayback()

    fun cancelPreview() = pausePlayback()

    fun togglePlay(context: Context = appContext!!) {
        if (isPlaying.value) pausePlayback() else playVideo(context)
    }

    /** Seeks to [time]; the frame is rebuilt when the slide changes or [force] is set. */
    fun seekVideo(context: Context, time: Int, force: Boolean = false, play: Boolean = false) {
        currentPosition.value = time
        currentTimeText.value = TimeUtils.formatDuration(time.toLong())
        if (editMode) {
            seekPosition.value = time
            return
        }
        viewModelScope.launch { SeekVideo(this@VMVideoEdit, time, force, context, play)() }
    }

    fun seekToSlide(index: Int) {
        currentSlideIndex.value = index
    }

    fun seekToStart(context: Context) = seekVideo(context, 0, true, false)

    fun seekToStartAndPlay(context: Context) = seekVideo(context, 0, true, true)

    /** The step buttons move to the start of the next or the previous slide. */
    fun seekForward() {
        // A single video steps 5 s, as the cut screen does.
        if (editMode) return seekVideo(appContext ?: return, minOf(currentPosition.value + 5000, durationMs.value))
        val index = minOf(slideShow.mCurrentIndex + 1, slideShow.getLastIndex())
        seekVideo(appContext ?: return, slideShow.getSlideStartTime(index), true, isPlaying.value)
    }

    fun seekBackward() {
        if (editMode) return seekVideo(appContext ?: return, maxOf(currentPosition.value - 5000, 0))
        val index = maxOf(slideShow.mCurrentIndex - 1, 0)
        seekVideo(appContext ?: return, slideShow.getSlideStartTime(index), true, isPlaying.value)
    }

    /** Makes [index] the current slide and shows its start. */
    fun applySlide(context: Context, index: Int) {
        currentSlideIndex.value = index
        seekVideo(context, slideShow.getSlideStartTime(index), true, false)
    }

    fun selectTool(context: Context, position: Int, fromUser: Boolean) {
        appContext = context.applicationContext
        stopPlayback(true)
    }

    fun saveVideo() {
        pausePlayback()
        clearStickerSelection()
        clearStickerToReplace()
    }

    fun showQualityOptions() = pausePlayback()

    // ---------------- Slides and durations ----------------

    /**
     * Gives the slides from index - 1 on (all for a negative index) the chosen duration: the last
     * slide shows for all of it, the others leave 1000 ms for their transition.
     */
    fun updateSlideDurations(index: Int) {
        val items = slideShow.mSlides
        val time = duration.value
        for (i in maxOf(index - 1, 0) until items.size) {
            items[i].mImageDuration = if (i == items.size - 1) time else time - 1000
        }
        applySlideDurations()
    }

    /** Publishes the slides and their total length after any change of order or durations. */
    fun applySlideDurations() {
        val total = getTotalDuration()
        slideShow.mTotalDuration = total
        durationMs.value = total
        totalTimeText.value = TimeUtils.formatDuration(total.toLong())
        slides.value = ArrayList(slideShow.mSlides)
    }

    fun updateSeekBar(index: Int) {
        applySlideDurations()
        val start = slideShow.getSlideStartTime(index)
        currentPosition.value = start
        currentTimeText.value = TimeUtils.formatDuration(start.toLong())
    }

    /** After a slide was removed: the index stays inside the list and the preview restarts. */
    fun updateSlideShow(onDone: () -> Unit) {
        val last = slideShow.getLastIndex()
        if (slideShow.mCurrentIndex > last) slideShow.mCurrentIndex = maxOf(last, 0)
        if (currentSlideIndex.value > last) currentSlideIndex.value = maxOf(last, 0)
        updateSlideDurations(-1)
        isUpdating.value = true
        appContext?.let { seekToStart(it) }
        onDone()
    }

    fun reorderSlides(order: List<Int>) {
        val items = slideShow.mSlides
        val reordered = order.filter { it in items.indices }.map { items[it] }
        if (reordered.size != items.size) return
        items.clear()
        items.addAll(reordered)
        updateSlideDurations(-1)
        isUpdating.value = true
    }

    /** Photos picked to be added at the end of the slideshow. */
    fun addSlides(context: Context, paths: List<String>) {
        if (paths.isEmpty()) return
        pausePlayback()
        val first = slideShow.mSlides.size
        paths.forEach { path ->
            slideShow.mSlides.add(SlideDataItem(path).also { it.setNewRatio(aspectRatio.value) })
        }
        isUpdating.value = true
        viewModelScope.launch { AddSlideUpdate(this@VMVideoEdit, first, context)() }
    }

    /** The current slide shows the image at [path] from now on; the preview shows it again. */
    fun setImage(context: Context, path: String) {
        val slide = slideShow.mSlides.getOrNull(currentSlideIndex.value) ?: return
        slide.changeImagePath(context, path)
        updateVideo(context, slideShow.getSlideStartTime(currentSlideIndex.value), true, false)
    }

    /** Rebuilds the preview after a ratio change and seeks back to [position]. */
    fun updateVideo(context: Context, position: Int, force: Boolean, play: Boolean) {
        slides.value = ArrayList(slideShow.mSlides)
        viewModelScope.launch {
            SeekVideo(this@VMVideoEdit, position, force, context, play)()
            isLoading.value = false
        }
    }

    fun currentPosition() = currentPosition.value

    // ---------------- Transitions ----------------

    fun applyTransition(item: ModelTransitionItem) {
        for (slide in slideShow.mSlides) {
            slide.mTransition = TransitionUtils.transitionById(item.id)
        }
    }

    fun shiftTransitionWithIndexBack() = previewTransition(maxOf(currentSlideIndex.value - 1, 0))

    fun shiftTransitionWithIndexNext() = previewTransition(minOf(currentSlideIndex.value + 1, maxOf(slideShow.getLastIndex() - 1, 0)))

    /** Plays the transition that follows slide [index] once, from its start. */
    private fun previewTransition(index: Int) {
        val context = appContext ?: return
        if (index >= slideShow.getLastIndex()) return
        pausePlayback()
        currentSlideIndex.value = index
        val start = slideShow.getSlideStartTime(index) + slideShow.mSlides[index].mImageDuration
        currentPosition.value = start
        slideShow.seekToTime(start)
        currentFrameData = slideShow.buildFrameData(context, index)
        frameDataLive.value = currentFrameData
        val elapsed = Ref.IntRef()
        val lastTime = Ref.LongRef()
        lastTime.element = System.currentTimeMillis()
        playJob = viewModelScope.launch {
            with(PlayTransition(elapsed, lastTime, this@VMVideoEdit)) { this@launch.invoke() }
        }
    }

    // ---------------- Effects ----------------

    fun getEffectList(): List<EffectItem> = effectItems.value ?: emptyList()

    fun buildEffectList(): List<EffectItem> = getEffectList()

    fun getEffectsForCategory(categoryId: Int): List<EffectItem> = getEffectList().filter { it.categoryId == categoryId }

    fun getEffectItemsOf(categoryId: Int) = getEffectsForCategory(categoryId)

    /**
     * Replaces the effects of [categoryId] with the chosen one, or with its sub-items when it has
     * any; a negative index clears them. The effects share the video's length in turn. Category 1's effects
     * are still pictures (type 1, downloaded into its lower-case folder), the others Lottie animations in
     * their asset folders (effect/Snow/1.json).
     */
    fun loadEffects(context: Context, categoryId: Int, categoryName: String, index: Int, subItems: List<EffectItemModel>) {
        val chosen = if (subItems.isNotEmpty()) {
            subItems.map { it.categoryId to (it.categoryName to it.index) }
        } else if (index >= 0) {
            listOf(categoryId to (categoryName to index))
        } else {
            emptyList()
        }
        val share = if (chosen.isEmpty()) 0 else getTotalDuration() / chosen.size
        val effects = getEffectList().filter { it.categoryId != categoryId }.toMutableList()
        chosen.forEach { (id, item) ->
            val still = id == 1
            effects.add(EffectItem(id, if (still) item.first.lowercase() else item.first, item.second, share, if (still) 1 else 0))
        }
        effectItems.value = effects
        viewModelScope.launch { AutoSelectSlide(this@VMVideoEdit)(currentPosition.value) }
    }

    /** The pre-rendered image of a still effect at the current ratio, e.g. Effect/static/3/16_9.png. */
    fun getEffectFile(context: Context, folder: String, index: Int): File {
        val ratio = aspectRatio.value
        return File(context.getExternalFilesDir(null).toString() + "/Effect/" + folder + "/" + (index + 1),
            "${ratio.width}_${ratio.height}.png")
    }

    // ---------------- Stickers and text ----------------

    fun findStickerById(id: Int) = stickerInfos.firstOrNull { it.id == id }

    fun getSelectedSticker() = findStickerById(selectedStickerId.value)

    /** The selected sticker's model, null while none is selected (the photo editor closes its panels then). */
    val selectedStickerInfo = selectedStickerId.map { findStickerById(it) }

    /** Selecting an image sticker makes image stickers touchable, selecting a text makes texts touchable. */
    fun setSelectedSticker(id: Int) {
        selectedStickerId.value = id
        stickerEditEnabled.value = findStickerById(id)?.isSticker == true
    }

    fun selectSticker(id: Int) = setSelectedSticker(id)

    fun clearSelectedSticker() {
        selectedStickerId.value = -1
    }

    fun addSticker(context: Context, data: StickerItemModelData, isPreview: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { AddStickerIcon(data, context, isPreview, this@VMVideoEdit)() }
    }

    /** A placed sticker tapped in the list is added once more, as a new sticker. */
    fun requestAddSticker(info: ModelDataStickerInfo) {
        addSticker(appContext ?: return, StickerItemModelData(localPath = info.path), false)
    }

    fun requestSelectSticker(info: ModelDataStickerInfo) = setSelectedSticker(info.id)

    fun reachedMaxSticker() = stickerItems.size >= MAX_STICKERS

    fun loadStickerItem(context: Context, info: ModelDataStickerInfo) {
        viewModelScope.launch(Dispatchers.IO) { AddStickerText(info, context, this@VMVideoEdit)() }
    }

    /** A new text from the entry dialog, shown over the whole video. */
    fun preparePreviewSticker(text: String) {
        val context = appContext ?: return
        val lines = ArrayList(text.split("\n"))
        val textInfo = TextStickerModelData(View.generateViewId(), text, lines = lines)
        val info = ModelDataStickerInfo(View.generateViewId(), "", 0, getTotalDuration(), isSticker = false, textInfo = textInfo)
        loadStickerItem(context, info)
    }

    /** Renders the selected text again after its style changed. */
    fun generateStickerPreview(context: Context) {
        val info = getSelectedSticker() ?: return
        viewModelScope.launch(Dispatchers.IO) { LoadPreviewStickerText(info, context, this@VMVideoEdit)() }
    }

    /** Copies of the placed image stickers or texts; texts carry their rendered bitmap. */
    fun buildStickerCopies(context: Context, isSticker: Boolean): List<ModelDataStickerInfo> =
        stickerInfos.filter { it.isSticker == isSticker }.map { info ->
            info.copy().also { copy ->
                if (!info.isSticker) {
                    copy.textBitmap = if (info.textInfo?.textTemplateInfo == null) {
                        StickerBitmapRenderer.createTextBitmap(context, info.textInfo)
                    } else {
                        StickerBitmapRenderer.createStickerBitmap(context, info.textInfo)
                    }
                }
            }
        }

    /** The texts (or image stickers) whose text contains [keyword]; an empty keyword keeps all. */
    fun loadStickerList(keyword: String, textOnly: Boolean): List<ModelDataStickerInfo> {
        val context = appContext ?: return emptyList()
        return buildStickerCopies(context, !textOnly).filter {
            keyword.isEmpty() || it.textInfo?.text?.contains(keyword, true) == true
        }
    }

    fun removeSticker(info: ModelDataStickerInfo) {
        stickerInfos.removeAll { it.id == info.id }
        if (selectedStickerId.value == info.id) clearSelectedSticker()
        if (stickerToRemove.value?.id == info.id) stickerToRemove.value = null
        if (stickerToReplace.value?.id == info.id) stickerToReplace.value = null
        removedSticker.value = info
    }

    fun removeSelectedSticker() {
        removeSticker(getSelectedSticker() ?: return)
    }

    /** Opens the duration panel of the selected sticker. */
    fun requestRemoveSticker() {
        pausePlayback()
        stickerToRemove.value = getSelectedSticker()
        stickerEditEvent.value = true
    }

    /** Opens the edit panel of the selected text. */
    fun refreshStickerPreview() {
        pausePlayback()
        stickerToReplace.value = getSelectedSticker()
        stickerEditEvent.value = true
    }

    fun clearStickerSelection() {
        stickerToRemove.value = null
    }

    fun clearStickerToReplace() {
        stickerToReplace.value = null
    }

    fun clearStickerEdit(keepSelection: Boolean) {
        stickerToReplace.value = null
        stickerToEdit.value = null
        if (!keepSelection) clearSelectedSticker()
    }

    fun onStopToSelectSticker() {
        stickerEditEnabled.value = false
    }

    fun hiddenStickerFrame() {
        stickerToRemove.value = null
    }

    fun onFrameBottomTwoClosed() {
        stickerToRemove.value = null
    }

    // ---------------- Music ----------------

    fun applyMusic(context: Context, music: MusicItemData) {
        appContext = context.applicationContext
        editingMusic.value = music
        audioMerger.loadItem(music, true)
        audioName.value = if (music.translatedName.isEmpty()) music.name else music.translatedName
        audioPath.value = music.path
        audioVolume.value = music.volume
        audioSpeed.value = music.speed
        audioDuration.value = music.durationMusicReady
        if (isPlaying.value) {
            audioMerger.seekToOffset(currentPosition.value)
            audioMerger.play()
        }
    }

    /** A song from the picker is put first in the history and applied. */
    fun setMusic(context: Context, music: MusicItemData) {
        val history = musicHistory.value ?: ArrayList()
        history.removeAll { it.path == music.path }
        history.add(0, music)
        musicHistory.value = history
        applyMusic(context, music.fullCopy())
        musicEvent.value = editingMusic.value
    }

    fun resetMusic() {
        audioMerger.reset()
        editingMusic.value = MusicItemData()
        audioName.value = ""
        audioPath.value = ""
        audioDuration.value = 0L
    }

    /** Loads the edited music again after a trim and seeks it to [offset]. */
    fun reloadMusic(context: Context, offset: Int, play: Boolean, needRepeat: Boolean) {
        val music = editingMusic.value ?: return
        audioMerger.loadItem(music, needRepeat)
        audioMerger.seekToOffset(offset)
        if (play) audioMerger.play()
    }

    fun setMusicVolume(volume: Float) {
        audioVolume.value = volume
        audioMerger.setVolume(volume)
        editingMusic.value?.volume = volume
    }

    // ---------------- Frames ----------------

    /** The folder a frame is unpacked into: <files>/Frame/<category id>/<frame id>. */
    fun getFilePath(context: Context, categoryId: String, frameId: Long): String =
        context.getExternalFilesDir(null).toString() + "/Frame/" + categoryId + "/" + frameId

    fun getSelectedCategoryIndex() = frameCategories.indexOf(selectedFrameCategory)

    /**
     * Fetches the frame categories from the frame service while none are known (once they arrive, this runs
     * again), marks each known frame by whether its folder is already on disk and shows the selected category.
     */
    fun loadFrameCategories(context: Context) {
        appContext = context.applicationContext
        if (frameCategories.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val loaded = runCatching { frameRepository.getFrameCategories() }.onFailure { it.printStackTrace() }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (!loaded.isNullOrEmpty() && frameCategories.isEmpty()) {
                        frameCategories.addAll(loaded)
                        loadFrameCategories(context)
                    }
                }
            }
        }
        for (category in frameCategories) {
            category.listFrameItem?.forEach { item ->
                if (item.stateDownload != DownloadState.DOWNLOADING && File(getFilePath(context, category.id, item.id)).exists()) {
                    item.stateDownload = DownloadState.DOWNLOADED
                }
            }
        }
        selectedCategoryLive.postValue(selectedFrameCategory ?: frameCategories.firstOrNull())
    }

    fun updateFrameState(categoryId: String, position: Int, state: DownloadState) {
        val item = frameCategories.firstOrNull { it.id == categoryId }?.listFrameItem?.getOrNull(position) ?: return
        item.stateDownload = state
        frameItemLive.postValue(item)
    }

    // ---------------- Export ----------------

    /**
     * Hands the editor's choices to DataSave: sizes, the stickers with their placed matrices, the
     * effects, the frame's pieces, the ratio and the music. ExportVM then encodes the slides from SlideTimeline.
     */
    fun prepareExport(
        viewWidth: Int,
        viewHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        stickerViews: List<StickerView>,
        framePieces: List<CollagePuzzlePiece>
    ) {
        dataSave.editMode = if (editMode) EditMode.EDIT else EditMode.COMBINE_SLIDE
        dataSave.inputPath = if (editMode) videoPath else ""
        dataSave.viewWidth = viewWidth
        dataSave.viewHeight = viewHeight
        dataSave.videoWidth = videoWidth
        dataSave.videoHeight = videoHeight
        dataSave.stickers = stickerViews.mapNotNull { view ->
            findStickerById(view.id)?.copy()?.also { it.saveMatrix = view.matrixForExport }
        }.toMutableList()
        dataSave.effects = getEffectList().toMutableList()
        dataSave.framePieces = framePieces
        dataSave.ratio = aspectRatio.value
        dataSave.music = editingMusic.value ?: MusicItemData()
        dataSave.musicVolume = audioVolume.value
        dataSave.musicSpeed = audioSpeed.value
        dataSave.filterName1 = filterState.value?.first?.name ?: ""
        dataSave.filterName2 = textAnimationOut.value?.first?.name ?: ""
        dataSave.videoVolume = musicVolumeLive.value ?: 1f
    }

    // ---------------- Effect video ----------------
    // EditVideoActivity plays one video in its own player and reads this state under these names.

    val videoSource get() = videoPath
    val playbackPosition = currentPosition
    @get:JvmName("getVideoTotalDuration") val totalDuration get() = durationMs.value
    val effects = effectItems
    val addSticker = stickerPreviewLive
    val updateSticker = stickerPreviewReady
    val refreshSticker = stickerPreviewUpdated
    val removeSticker = removedSticker
    val closeBottomOne = closeStickerFrame
    val bottomPanelClosed = frameBottomOneClosed
    val isStickerMode = stickerEditEnabled
    val isEditing = hidePlaybackControls
    /** The video's own sound level, 0..1. */
    val volume = musicVolumeLive
    /** The filter page's choice, drawn under the magic page's (overlayFilter). */
    val baseFilter = filterState
    val overlayFilter = textAnimationOut
    var isSearchingFilm = false
    var isSaving = false
    /** The tool page to show; -1 leaves the pager where it is. */
    val selectedTool = MutableStateFlow(-1)
    val currentTool = selectedTool
    /** Where the player restarts when playback begins again from the end. */
    val startPosition = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val seekPosition = MutableLiveData<Int?>()
    val showBottomTwo = MutableStateFlow(false)
    val pauseEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun loadVideo(context: Context, path: String, duration: Int) {
        setVideoPath(context, path, duration)
        durationMs.value = duration
        totalTimeText.value = TimeUtils.formatDuration(duration.toLong())
        isLoading.value = false
    }

    /** Runs on every resume: the default songs are loaded once. */
    suspend fun refreshData(context: Context) {
        appContext = context.applicationContext
        if (musicHistory.value == null) {
            DefaultMusicLoader(this, context).loadDefaultMusic()
        }
    }

    /** Plays from the current position, with the music; at the end it starts again from 0. */
    fun resumePlayback() {
        val total = durationMs.value
        if (total <= 0) return
        if (currentPosition.value >= total) {
            currentPosition.value = 0
            startPosition.tryEmit(0)
        }
        playJob?.cancel()
        isPlaying.value = true
        effectAnimationPlaying.value = true
        showCenterPlayButton.value = false
        audioMerger.seekToOffset(currentPosition.value)
        audioMerger.play()
        playJob = viewModelScope.launch {
            var lastTime = System.currentTimeMillis()
            while (isActive) {
                delay(30L)
                val now = System.currentTimeMillis()
                val position = minOf(currentPosition.value + (now - lastTime).toInt(), total)
                lastTime = now
                currentPosition.value = position
                currentTimeText.value = TimeUtils.formatDuration(position.toLong())
                AutoSelectSlide(this@VMVideoEdit)(position)
                if (position >= total) {
                    pausePlayback()
                }
            }
        }
    }

    /** Shows the Lottie effect at [index] of the chosen effects; -1 shows none. */
    fun selectEffect(context: Context, index: Int, fromUser: Boolean) {
        appContext = context.applicationContext
        lottieEffectIndex.value = index
    }

    fun lottieEffects() = getEffectList()

    fun effectFile(context: Context, folder: String, index: Int) = getEffectFile(context, folder, index)

    fun resetSelection() = hiddenStickerFrame()

    fun closeSubPanel() = onFrameBottomTwoClosed()

    fun setEditing(editing: Boolean) {
        hidePlaybackControls.value = editing
    }

    /** Scrolls the tool menu back to the current tool. */
    fun refreshTools() {
        scrollEvent.tryEmit(maxOf(currentTool.value, 0))
    }

    fun onStickerAdded(id: Int) = setSelectedSticker(id)

    fun stickerInfo(id: Int) = findStickerById(id)

    /** The videos that the edit left in the cache. */
    fun deleteCachedVideos() {
        appContext?.cacheDir?.listFiles { file -> file.extension == "mp4" }?.forEach { it.delete() }
    }

    override fun onCleared() {
        audioMerger.reset()
        super.onCleared()
    }

    companion object {
        const val MAX_STICKERS = 20
    }
}
