/*
 * Applies a chosen frame by posting the selection and pointing the video edit model at the frame's
 * folder under the app's "/Frame" path. It then builds a CollageSelected from every file found in
 * that folder. Each part's image is measured, loaded through Glide at a size chosen from available
 * memory, and stored with its measured size in listImage. isAddingSlide is true while this runs
 * and is cleared once selectedFrameItem holds the finished collage.
 */
package app.editor

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.util.Size
import collage.CollageSelected
import app.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.customview.frame.FramePathData
import com.calmedor.core.model.ModelFrameItem
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import java.io.File
import kotlin.math.min

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend () -> Unit
 * is expected and is run by calling it.
 */
class SelectFrameCoroutine(
    private val viewModel: VMVideoEdit,
    private val frameName: String,
    private val frameItem: ModelFrameItem,
    private val context: Context
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.frameSelection.postValue(Pair(frameName, frameItem))
        val sb = java.lang.StringBuilder()
        val resolveDirCreate =
            File(StringUtils.buildPath(context, null, StringBuilder(), "/Frame")).apply {
                if (!exists())
                    mkdirs()
            }
        val effectName = frameName
        // The folder is "<Frame folder>/<frameName>/<frame id>", and the same string is kept as
        // lastVideoPath.
        sb.append(resolveDirCreate.absolutePath).append('/').append(effectName).append('/')
            .append(frameItem.id)
        viewModel.lastVideoPath = sb.toString()
        // This is set directly rather than posted, so the flag is already true before the loading
        // below starts.
        viewModel.isAddingSlide.value = true

        val b =
            File(viewModel.lastVideoPath).listFiles()?.map {
                FramePathData(
                    it.nameWithoutExtension,
                    it.absolutePath
                )
            }.orEmpty()

        // Mask 11: 2000 x 2000 with these parts and an empty image list
        val collageSelected = CollageSelected(b, 11)
        collageSelected.listPartImage.forEach {
            val options =
                BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // Decodes bounds only, so the size comes from the file header without allocating
            // pixels; if decoding fails, both dimensions are -1.
            BitmapFactory.decodeFile(it.imageUrl, options)
            val size = Size(options.outWidth, options.outHeight)

            //calculate max size resources
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Available memory is read again for each part.
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val totalMemoryGB =
                memoryInfo.availMem.toFloat() / (1024 * 1024 * 1024) // Chuyển sang GB
            // The tier is capped at 1080, so only 1080 or 720 can result: 1.2 GB free picks 1560,
            // which is capped to 1080, while 0.3 GB picks 720.
            val resourcesSize = min(
                1080, when {
                    totalMemoryGB >= 1.5 -> 1920
                    totalMemoryGB >= 1 -> 1560
                    totalMemoryGB >= 0.75 -> 1280
                    totalMemoryGB >= 0.5 -> 1080
                    else -> 720
                }
            )
            val loadImg = when {
                // Asset URLs go through Uri.parse; other paths are passed to Glide as plain
                // strings.
                it.imageUrl.startsWith("file:///android_asset/") -> {
                    if (it.imageUrl.endsWith(".svg")) {
                        // SVG assets are loaded as a PictureDrawable and drawn onto an ARGB_8888
                        // bitmap of the drawable's intrinsic size; a null drawable leaves loadImg
                        // null.
                        val pictureDrawable =
                            Glide.with(context)
                                .`as`(PictureDrawable::class.java)
                                .load(Uri.parse(it.imageUrl))
                                .apply(
                                    RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .override(resourcesSize)
                                )
                                .submit()
                                .get()
                        pictureDrawable?.run {
                            val bmp =
                                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bmp)
                            canvas.drawPicture(pictureDrawable.picture)
                            bmp
                        }
                    } else {
                        Glide.with(context)
                            .asBitmap()
                            .load(Uri.parse(it.imageUrl))
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .override(resourcesSize)
                            )
                            .submit()
                            .get()
                    }

                }

                else -> {
                    // Both caches are off, so each call reads the source again; get() blocks until
                    // the bitmap is ready or throws if the load fails.
                    Glide.with(context)
                        .asBitmap()
                        .load(it.imageUrl)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(resourcesSize)
                        )
                        .submit()
                        .get()
                }
            }
            // Stored with the part and the header size measured above, not the size of the loaded
            // bitmap.
            collageSelected.listImage.add(
                Triple(it, loadImg, size)
            )
        }
        // Assigned only after every part has been loaded, then isAddingSlide is cleared.
        viewModel.selectedFrameItem.value = collageSelected
        viewModel.isAddingSlide.value = false
    }
}
