/*
 * Turns a user's media selection into the shared SlideTimeline and reports progress through
 * LiveData. loadAlbums runs a media loader off the main thread and hands its album list to a
 * refresh coroutine on Main. processImages re-encodes HEIC picks as saved bitmaps, keeps decoded
 * bitmaps for the first two photos in firstSlide and secondSlide, and rebuilds the timeline once
 * at least two photos are picked. prepareVideo measures one video's duration and frame size
 * instead, and makes it the timeline's only slide. The photos list, the two cached slides and
 * slideShow are state that these methods share.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extension.ObserverWrappingLiveData
import app.editor.LoadMediaCoroutine
import app.network.check.StoragePaths
import app.slideshow.SlideTimeline
import app.util.AppUtils
import app.util.ImageSaver
import com.calmedor.core.model.AlbumItem
import com.calmedor.core.model.ImageModelItem
import com.calmedor.core.model.SlideDataItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VMPickPhoto(
    val slideShow: SlideTimeline
) : ViewModel() {

    /**
     * Slides for photos[0] and photos[1] whose bitmaps are already decoded; processImages reuses
     * them while their pathImage still matches, so the images are not decoded again.
     */
    var firstSlide: SlideDataItem? = null
    var secondSlide: SlideDataItem? = null

    @JvmField val albums = MutableLiveData<ArrayList<AlbumItem>>()
    @JvmField val selectedAlbum = MutableLiveData<AlbumItem>()
    @JvmField val photoCount = MutableLiveData<Int>()
    /**
     * Plain list rather than LiveData; processImages reads it and rewrites entry paths on
     * Dispatchers.IO, so index 0 and 1 decide what the cached slides hold.
     */
    @JvmField val photos = ArrayList<ImageModelItem>()
    @JvmField val loading = MutableLiveData(false)
    val videoError = MutableLiveData(false)
    val singleItemEvent = ObserverWrappingLiveData<ImageModelItem>()
    /**
     * Carries whether processImages produced a timeline, or true straight away when the caller
     * passes done == true.
     */
    val processDone = ObserverWrappingLiveData<Boolean>()
    val videoPrepared = ObserverWrappingLiveData<ImageModelItem>()
    /** Video durations (ms) read from the files, by path; kept across album loads. */
    @JvmField val durations = DurationCache()

    /**
     * Clears the temp export directory each time the ViewModel is created; only its direct entries
     * are deleted, and File.delete leaves any non-empty subdirectory in place.
     */
    init {
        albums.value = ArrayList()
        val tempDir = File(StoragePaths.tempExportDir)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        } else {
            tempDir.listFiles()?.forEach { it.delete() }
        }
    }

    @Suppress("DEPRECATION")
    fun refreshFirstSlide(context: Context) {
        // The old bitmap is recycled before a new one is decoded from the same pathImage, so two
        // copies are never held for one slide.
        firstSlide?.mBitmap?.recycle()
        firstSlide?.mBitmap = null
        val path = firstSlide?.pathImage
        if (path != null) {
            val newSlide = SlideDataItem(path)
            // The decoded bitmap is kept only when the fresh item reports the same path it was
            // built with.
            if (path == newSlide.pathImage) {
                firstSlide?.mBitmap = newSlide.getBitmap(context)
            }
        }
    }

    /**
     * Same steps as refreshFirstSlide, applied to secondSlide.
     */
    @Suppress("DEPRECATION")
    fun refreshSecondSlide(context: Context) {
        secondSlide?.mBitmap?.recycle()
        secondSlide?.mBitmap = null
        val path = secondSlide?.pathImage
        if (path != null) {
            val newSlide = SlideDataItem(path)
            if (path == newSlide.pathImage) {
                secondSlide?.mBitmap = newSlide.getBitmap(context)
            }
        }
    }

    fun loadAlbums(context: Context, removeAds: Boolean) {
        // Runs on a standalone IO scope rather than viewModelScope. The callback switches to Main
        // before running PickPhotoRefreshCoroutine with the loaded albums.
        CoroutineScope(Dispatchers.IO).launch {
            @Suppress("UNCHECKED_CAST")
            (LoadMediaCoroutine(
                this@VMPickPhoto,
                removeAds,
                context,
                { listAlbum: ArrayList<AlbumItem> ->
                    CoroutineScope(Dispatchers.Main).launch {
                        (PickPhotoRefreshCoroutine(this@VMPickPhoto, listAlbum, null) as suspend () -> Unit)()
                    }
                },
                null
            ) as suspend () -> Unit)()
        }
    }

    fun prepareVideo(context: Context, item: ImageModelItem) {
        // A non-zero item.duration is used as is; otherwise a throwaway ExoPlayer is prepared only
        // to read the length, then released.
        viewModelScope.launch {
            loading.postValue(true)
            val duration = if (item.duration != 0) {
                item.duration
            } else {
                // Resumes exactly once per path: with the player's duration when the state reaches
                // 3 (Player.STATE_READY), or with 0 on a player error, a null file Uri or a source
                // that throws while being built. A 0 result is still stored in item.duration
                // later.
                suspendCoroutine<Int> { cont ->
                    val b = SimpleExoPlayer.Builder(context)
                    val loadControl = DefaultLoadControl()
                    b.setLoadControl(loadControl)
                    val player = b.build()
                    val source = try {
                        val factory = DefaultDataSourceFactory(context)
                        val uri: Uri? = AppUtils.getFileUri(context, item.path)
                        if (uri != null) {
                            val mediaItemBuilder = MediaItem.Builder()
                            mediaItemBuilder.setDrmSessionForClearTypes(listOf(2, 1))
                            mediaItemBuilder.setUri(uri)
                            val mediaItem = mediaItemBuilder.build()
                            ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
                        } else null
                    } catch (e: Exception) { null }

                    if (source != null) {
                        player.setMediaSource(source)
                        player.prepare()
                        player.setPlayWhenReady(false)
                        player.addListener(object : Player.EventListener {
                            override fun onPlaybackStateChanged(state: Int) {
                                if (state == 3) {
                                    val d = player.duration
                                    player.release()
                                    cont.resume(d.toInt())
                                }
                            }
                            override fun onPlayerError(error: ExoPlaybackException) {
                                player.release()
                                error.message
                                cont.resume(0)
                            }
                        })
                    } else {
                        player.release()
                        cont.resume(0)
                    }
                }
            }

            // Reads the first frame on IO only to get the video's width and height, giving 0×0
            // when no frame is returned. If the first attempt throws, the thread sleeps 2 s and
            // tries once more. A second failure reaches the outer catch, which posts videoError
            // and yields null.
            val videoSize = withContext(Dispatchers.IO) {
                try {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, AppUtils.getFileUri(context, item.path))
                        val bitmap = retriever.getFrameAtTime(0)
                        retriever.release()
                        Size(bitmap?.width ?: 0, bitmap?.height ?: 0)
                    } catch (e: Exception) {
                        // Retry once after a short delay
                        Thread.sleep(2000)
                        try {
                            retriever.setDataSource(context, AppUtils.getFileUri(context, item.path))
                            val bitmap = retriever.getFrameAtTime(0)
                            Size(bitmap?.width ?: 0, bitmap?.height ?: 0)
                        } finally {
                            retriever.release()
                        }
                    }
                } catch (e: Exception) {
                    videoError.postValue(true)
                    null
                }
            }

            // The item and the timeline are changed only when the size was read. The timeline
            // becomes a single slide with no transition window and an empty next slide, and
            // totalDuration equals the video length. reset runs after every field is set.
            if (videoSize != null) {
                item.duration = duration
                item.width = videoSize.width
                item.height = videoSize.height

                val dataItem = SlideDataItem(item.path)
                val totalDur = item.duration
                slideShow.slides.clear()
                slideShow.transitionWindow = 0
                slideShow.slides.add(dataItem)
                slideShow.currentSlide = dataItem.copy()
                slideShow.nextSlide = SlideDataItem("")
                slideShow.totalDuration = totalDur
                slideShow.reset()

                videoPrepared.postValue(item)
            }
            // Cleared on both the success and the error path.
            loading.postValue(false)
        }
    }

    fun processImages(context: Context, done: Boolean?) {
        // done == true posts success without touching photos or the timeline; null and false both
        // run the full processing.
        if (done == true) {
            processDone.postValue(true)
        } else {
            viewModelScope.launch {
                loading.postValue(true)
                withContext(Dispatchers.IO) {
                    val currentPhotos = photos.map { it.path }.toCollection(ArrayList())
                    val heicPaths = ArrayList<String>()
                    // HEIC files are found by extension, ignoring case. distinct() decodes each
                    // file once even when it was picked twice. For example, [a.HEIC, b.jpg,
                    // a.HEIC] gives one decode, and both a.HEIC entries are rewritten.
                    currentPhotos.forEach { path ->
                        if (path.endsWith(".heic", ignoreCase = true)) heicPaths.add(path)
                    }
                    heicPaths.distinct().forEach { path ->
                        val bitmap = decodeOrientedBitmap(path)
                        val newPath = if (bitmap != null) ImageSaver.saveBitmap(context, bitmap) else null

                        // Every matching entry records its originalPath. path moves to the saved
                        // copy only when decoding and saving succeeded, so a failed conversion
                        // leaves the HEIC path in use.
                        photos.filter { it.path == path }.forEach {
                            it.originalPath = path
                            if (newPath != null) it.path = newPath
                        }
                    }

                    // The cached slides are rebuilt only when the path at index 0 or 1 changed.
                    // Reordering the picks therefore decodes again, while an unchanged first photo
                    // keeps its bitmap.
                    if (photos.isEmpty()) { firstSlide = null; secondSlide = null }
                    if (photos.size >= 1) {
                        val firstPath = photos[0].path
                        if (firstSlide == null || firstSlide?.pathImage != firstPath) {
                            firstSlide = SlideDataItem(firstPath)
                            refreshFirstSlide(context)
                        }
                    }
                    if (photos.size >= 2) {
                        val secondPath = photos[1].path
                        if (secondSlide == null || secondSlide?.pathImage != secondPath) {
                            secondSlide = SlideDataItem(secondPath)
                            refreshSecondSlide(context)
                        }
                    }

                    val photoPaths = photos.map { it.path }.toCollection(ArrayList())
                    // At least two photos are needed. With a single photo the timeline is left as
                    // it was and processDone gets false.
                    val isOk = photoPaths.size >= 2

                    if (isOk) {
                        val slideList = ArrayList<SlideDataItem>()
                        // A cached slide is reused only at its own index, with a usable bitmap and
                        // the same path. resetInfo clears its earlier state. Any other position
                        // gets a new SlideDataItem.
                        photoPaths.forEachIndexed { index, path ->
                            var slide: SlideDataItem? = null
                            if (index == 0 && firstSlide != null &&
                                firstSlide!!.isBitmapOk() && firstSlide!!.pathImage == path) {
                                slide = firstSlide
                                slide!!.resetInfo()
                            } else if (index == 1 && secondSlide != null &&
                                secondSlide!!.isBitmapOk() && secondSlide!!.pathImage == path) {
                                slide = secondSlide
                                slide!!.resetInfo()
                                // With exactly two photos the reused second slide is also the last
                                // one, so it gets the same 2000 ms duration as the last slide in
                                // the branch below. With three photos, slides 0 and 1 keep their
                                // defaults and slide 2 gets 2000.
                                if (photoPaths.size == 2) slide.mImageDuration = 2000
                            }
                            if (slide == null) {
                                slide = if (index == photoPaths.size - 1)
                                    SlideDataItem(path, mImageDuration = 2000)
                                else SlideDataItem(path)
                            }
                            slideList.add(slide)
                        }
                        // The timeline's contents are replaced in place, and reset runs after the
                        // new slides are added.
                        slideShow.slides.clear()
                        slideShow.transitionWindow = 0
                        slideShow.slides.addAll(slideList)
                        slideShow.reset()
                    }
                    processDone.postValue(isOk)
                }
                // Runs after the IO block finishes, whether or not a timeline was built.
                loading.postValue(false)
            }
        }
    }

    /** The per-path duration cache LoadMediaCoroutine reads when the row has no duration column. */
    class DurationCache {
        @JvmField val map = HashMap<String, Int>()
    }

    fun decodeOrientedBitmap(path: String?): Bitmap? {
        // 0 stays when EXIF can't be read; like ORIENTATION_UNDEFINED, it falls to the else branch
        // and the bitmap is returned unrotated.
        var orientation = 0
        try {
            val exif = if (path != null) ExifInterface(path) else null
            orientation = exif?.getAttributeInt(
                "Orientation", ExifInterface.ORIENTATION_UNDEFINED)
                ?: ExifInterface.ORIENTATION_UNDEFINED
        } catch (e: Exception) { e.printStackTrace() }

        // A file BitmapFactory can't decode yields null, and processImages then keeps the original
        // path.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val matrix = Matrix()
        // Builds the transform for each EXIF orientation; the transposed and mirrored cases rotate
        // first and then flip horizontally with postScale.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> { matrix.setRotate(180f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        try {
            // Filtered resampling into a new bitmap. The source is recycled only after the copy
            // succeeds; on OutOfMemoryError the method returns null.
            val corrected = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            return corrected
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        }
    }
}
