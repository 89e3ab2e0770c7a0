/*
 * Builds slideshow transition frames for each pair of neighbouring images. Every image is decoded
 * and fitted to 720x480. For each pair, the current image is cut by a mask from the theme's effect
 * and drawn over the next image, once per frame. Each frame is saved as a JPEG in that pair's
 * directory. When a pair is done, its list of frame paths is broadcast. The next image of one pair
 * is kept and used as the current image of the following pair. Glide's disk cache is cleared after
 * the last pair.
 */
package com.calmedor.videomaker.service

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.IBinder

import com.bumptech.glide.Glide
import com.calmedor.videomaker.MyApplication
import com.calmedor.videomaker.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import unnamed.BitmapUtils
import unnamed.FileUtils
import unnamed.FinalMaskBitmap
import unnamed.Mlog
import unnamed.VideoTheme

/**
 * IntentService queues intents and runs onHandleIntent for them one at a time on a single worker
 * thread. That is why fields such as imagePaths and count can be overwritten for each intent
 * without overlap.
 */
class ImageCreatorService : IntentService(ImageCreatorService::class.java.getName()) {

    private val imagePaths = ArrayList<String>()


    private var count: Int = 0
    internal var selectedTheme = VideoTheme.Shine
    /**
     * Every decoded image is resized and combined to width x height. All canvases and masks below
     * then have the same size and line up at (0, 0).
     */
    private var width = 720
    private var height = 480

    lateinit var builder: Notification.Builder

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        MyApplication.instance!!
    }

    @SuppressLint("WrongConstant")
    override fun onHandleIntent(intent: Intent) {
        var noMgr =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder =
                Notification.Builder(
                    this,
                )
                        .setContentTitle("Preparing Video")
                        .setContentText("Making in progress")
                        .setSmallIcon(R.drawable.ani_shape)
        val themeBundle = intent.getBundleExtra("test")
        // The theme comes from the bundle extra "test" under selectedThemeKey. A missing value, or
        // one that is not a VideoTheme, falls back to Shine.
        selectedTheme = themeBundle.getSerializable(selectedThemeKey) as? VideoTheme ?: VideoTheme.Shine

        imagePaths.clear()
        imagePaths.addAll(intent.getStringArrayListExtra("LIST"))
        imagePaths.forEach { Mlog.i(it) }
        // The loop below runs count - 1 times, once for each neighbouring pair. For example, 5
        // images give transitions i = 0..3. With 0 or 1 images the range is empty and no frames or
        // broadcasts are produced.
        count = imagePaths.size
        Mlog.e(":image:$count:them:$selectedTheme")
        var lastBitmap: Bitmap? = null
        var currentBitmap: Bitmap? = null
        var nextBitmap: Bitmap? = null
        for (i in 0 until count - 1) {
            val paths = ArrayList<String>()
            val subDir = FileUtils.getImageDirectory(selectedTheme.toString(), i)
            // Only the first pair decodes its current image from disk. Later pairs use the
            // previous pair's next image, unless it is missing or has been recycled.
            if (i == 0) {
                val bitmap = BitmapUtils.decode(imagePaths[i])
                val resizeBM = BitmapUtils.resize(bitmap, width, height)
                currentBitmap =
                        BitmapUtils.combine(
                            bitmap,
                            resizeBM,
                            width,
                            height,
                            1f,
                            0.toFloat(),
                        )
                resizeBM.recycle()
                bitmap.recycle()
                System.gc()
            } else {
                currentBitmap =
                        if (lastBitmap == null || lastBitmap.isRecycled) {
                            val bitmap = BitmapUtils.decode(imagePaths[i])
                            val resizeBM = BitmapUtils.resize(bitmap, width, height)
                            val rb =
                                    BitmapUtils.combine(
                                        bitmap,
                                        resizeBM,
                                        width,
                                        height,
                                        1f,
                                        0.toFloat(),
                                    )
                            resizeBM.recycle()
                            bitmap.recycle()
                            rb
                        } else {
                            lastBitmap
                        }
            }
            // The next image is always decoded fresh. Index i + 1 stays in range because i is at
            // most count - 2.
            val bitmap = BitmapUtils.decode(imagePaths[i + 1])
            val resizeBM = BitmapUtils.resize(bitmap, width, height)
            nextBitmap =
                    BitmapUtils.combine(
                        bitmap,
                        resizeBM,
                        width,
                        height,
                        1f,
                        0.toFloat(),
                    )
            resizeBM.recycle()
            bitmap.recycle()
            System.gc()
            FinalMaskBitmap.prepare()

            var shapeId = 0
            // Effects cycle by pair index. With 3 effects, pairs 0, 1, 2, 3 use effects 0, 1, 2,
            // 0.
            val animIndex = i % selectedTheme.effects().size
            val animation = selectedTheme.effects()[animIndex] as FinalMaskBitmap.EFFECT
            // shapeId runs from 0 up to FRAME_COUNT - 1, compared as floats, and each step writes
            // one frame. It is also the mask step passed to getMask.
            while (shapeId.toFloat() < FinalMaskBitmap.FRAME_COUNT) {
                val alphaMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // DST_OUT erases the current image wherever the mask is opaque. When the cut-out
                // image is drawn over nextBitmap at 239, the next image shows through the holes.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                Canvas(alphaMaskBitmap).apply {
                    drawBitmap(currentBitmap, 0f, 0f, null)
                    val roundMaskBitmap = animation.getMask(width, height, shapeId)
                    drawBitmap(roundMaskBitmap, 0f, 0f, paint)
                }
                val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                Canvas(mask).apply {
                    drawBitmap(nextBitmap!!, 0f, 0f, null)
                    drawBitmap(alphaMaskBitmap, 0f, 0f, Paint())
                }
                // Frame names are padded to two digits, so shapeId 3 gives img03.jpg. An existing
                // file with that name is deleted before it is written again.
                val mPath = String.format("img%02d.jpg", shapeId)
                var fos: FileOutputStream? = null
                val outputFile = File(subDir, mPath)
                var saved = false
                try {
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    fos = FileOutputStream(outputFile)
                    // Writes JPEG at quality 100. The boolean result decides whether the path is
                    // recorded. A failed compress or a thrown exception leaves saved false, and
                    // that frame is left out of paths.
                    val written = mask.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.close()
                    saved = written
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (saved) {
                    paths.add(outputFile.absolutePath)
                }
                // On the last frame, its path is added 8 more times (0..7), so the finished image
                // holds for extra frames. Each list has FRAME_COUNT + 8 entries when every frame
                // is written.
                if (saved && shapeId.toFloat() == FinalMaskBitmap.FRAME_COUNT - 1f) {
                    for (btnIndex in 0..7) {
                        paths.add(outputFile.absolutePath)
                    }
                }

                shapeId++
            }

            // The next image becomes the following pair's current image. So each image is decoded
            // only once unless the kept bitmap has been recycled.
            lastBitmap = nextBitmap
            if (i == count - 2) {//finished
                Mlog.v()
            }

            // One broadcast per pair, with action "com.action.registerpath" and that pair's frame
            // paths under "keypath". It is sent only after all of the pair's frames are written,
            // so receivers get the pairs in order.
            val intent = Intent()
            intent.action = "com.action.registerpath"
            intent.putStringArrayListExtra("keypath", paths)
            sendBroadcast(intent)
        }
        // Glide requires clearDiskCache to run off the main thread. The IntentService worker
        // thread meets that requirement.
        Glide.get(this).clearDiskCache()
    }

    companion object {
        /**
         * A mutable key: the sender of the theme bundle and this service must use the same value.
         */
        var selectedThemeKey = "selected_theme"
    }
}
