package com.calmedor.core.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import app.slideshow.DataSave
import app.slideshow.SlideTimeline
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.calmedor.core.transition.obj.GSTransition
import com.calmedor.videomaker.viewmodel.ExportVM
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.min

/**
 * Encodes the slideshow into an MP4. Each slide is drawn once as a still of the export size
 * (dataSave.videoWidth x videoHeight, which carry the chosen ratio and quality); FFmpeg shows each
 * still for the slide's duration and joins neighbours with its xfade filter over the timeline's
 * transition time, so the video lasts as long as the timeline: the slides' durations plus one
 * transition between each two. The preview's GL transitions can't run here: each takes the xfade
 * transition that draws the same movement, or a crossfade where FFmpeg has none. Over the joined
 * slides FFmpeg lays what the preview shows over them, in its order: the frame, the effects and the stickers and texts.
 */
class SlideShowEncoding(val slideShow: SlideTimeline, val dataSave: DataSave) {

    interface SlideEndCodingProgress {
        fun onSuccess(path: String)

        fun updateProgress(i: Int)

        fun onFailed(mes: String)
    }

    var onProgressUpdate: SlideEndCodingProgress? = null
    var session: FFmpegSession? = null
    var workDir: File? = null
    /** The pictures laid over the joined slides, lowest first: each one's FFmpeg input and overlay options. */
    val overlays = ArrayList<Pair<String, String>>()

    @Volatile
    var cancelled = false

    /**
     * Draws every slide, fitted and centred on black, and each picture laid over them to a PNG in a
     * new work folder, then encodes them. Runs on the calling thread up to the start of FFmpeg.
     */
    fun startRecord(context: Context) {
        try {
            val dir = File(context.cacheDir, "slideshow_" + System.currentTimeMillis())
            dir.mkdirs()
            workDir = dir
            // yuv420p needs even sides.
            val width = dataSave.videoWidth / 2 * 2
            val height = dataSave.videoHeight / 2 * 2
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            for ((index, slide) in slideShow.mSlides.withIndex()) {
                if (cancelled) return
                val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(frame)
                canvas.drawColor(Color.BLACK)
                val bitmap = slide.getBitmap(context)
                if (bitmap != null) {
                    val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
                    val w = (bitmap.width * scale).toInt()
                    val h = (bitmap.height * scale).toInt()
                    val left = (width - w) / 2
                    val top = (height - h) / 2
                    canvas.drawBitmap(bitmap, null, Rect(left, top, left + w, top + h), paint)
                }
                save(frame, File(dir, "slide_$index.png"))
            }
            // The frame's pieces, laid out at the export size by the save.
            if (dataSave.framePieces.isNotEmpty()) {
                val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(frame)
                for (piece in dataSave.framePieces) {
                    piece.bitmap?.let { canvas.drawBitmap(it, piece.matrix, paint) }
                }
                save(frame, File(dir, "frame.png"))
                overlays.add(input(File(dir, "frame.png")) to "")
            }
            // Each effect as renderFilters reads it: a still picture, or a Lottie animation's frames
            // played in a loop.
            for ((i, effect) in dataSave.effects.withIndex()) {
                val pictures = ExportVM.effectOverlays(context, dataSave, effect)
                pictures.forEachIndexed { f, picture -> save(picture.bitmap, File(dir, "effect_${i}_$f.png")) }
                if (pictures.size == 1 && pictures[0].start < 0) {
                    overlays.add(input(File(dir, "effect_${i}_0.png")) to "")
                } else if (pictures.isNotEmpty()) {
                    overlays.add("-loop 1 -framerate 30 " + input(File(dir, "effect_${i}_%d.png")) to ":shortest=1")
                }
            }
            // The stickers and texts through their placed matrices, each over its time range.
            for ((i, sticker) in ExportVM.stickerOverlays(context, dataSave).withIndex()) {
                save(sticker.bitmap ?: continue, File(dir, "sticker_$i.png"))
                overlays.add(input(File(dir, "sticker_$i.png")) to
                    ":enable='between(t," + seconds(sticker.start.toInt()) + "," + seconds(sticker.end.toInt()) + ")'")
            }
        } catch (e: Exception) {
            onProgressUpdate?.onFailed(e.toString())
            return
        }
        saveVideo(context, true)
    }

    /**
     * With fromSlides, encodes the stills that startRecord drew; else the video already stands at
     * dataSave.inputPath and is handed on as it is.
     */
    fun saveVideo(context: Context, fromSlides: Boolean) {
        val listener = onProgressUpdate
        if (!fromSlides) {
            listener?.updateProgress(100)
            listener?.onSuccess(dataSave.inputPath)
            return
        }
        if (cancelled) return
        val dir = workDir ?: return
        val slides = slideShow.mSlides
        val transition = slideShow.mTransitionDuration
        val total = if (slides.isEmpty()) 0 else slideShow.getSlideEndTime(slideShow.getLastIndex())
        val output = File(context.cacheDir, dir.name + ".mp4")
        val command = StringBuilder()
        val filter = StringBuilder()
        var last = "[v0]"
        for ((i, slide) in slides.withIndex()) {
            // Each still also stays on through the transitions into and out of it.
            var length = slide.mImageDuration
            if (i > 0) length += transition
            if (i < slides.size - 1) length += transition
            command.append("-loop 1 -framerate 30 -t ").append(seconds(length))
                .append(" -i \"").append(File(dir, "slide_$i.png").absolutePath).append("\" ")
            filter.append("[").append(i).append(":v]format=yuv420p,setsar=1[v").append(i).append("];")
        }
        for (i in 1 until slides.size) {
            // The transition from slide i-1 starts when slide i-1's own time ends.
            val offset = slideShow.getSlideStartTime(i) - transition
            filter.append(last).append("[v").append(i).append("]xfade=transition=")
                .append(xfadeName(context, slides[i - 1].mTransition)).append(":duration=").append(seconds(transition))
                .append(":offset=").append(seconds(offset)).append("[x").append(i).append("];")
            last = "[x$i]"
        }
        for ((i, overlay) in overlays.withIndex()) {
            command.append(overlay.first)
            filter.append(last).append("[").append(slides.size + i).append(":v]overlay=0:0").append(overlay.second)
                .append("[o").append(i).append("];")
            last = "[o$i]"
        }
        command.append("-filter_complex \"").append(filter.removeSuffix(";")).append("\" -map \"").append(last)
            .append("\" -c:v libx264 -pix_fmt yuv420p -r 30 -y \"").append(output.absolutePath).append("\"")
        session = FFmpegKit.executeAsync(command.toString(), { done ->
            dir.deleteRecursively()
            if (done.returnCode?.value == ReturnCode.SUCCESS && !cancelled) {
                listener?.updateProgress(100)
                listener?.onSuccess(output.absolutePath)
            } else if (!cancelled) {
                listener?.onFailed(done.getAllLogsAsString())
            }
        }, null, { statistics ->
            if (total > 0) listener?.updateProgress(min(100, (statistics.time * 100 / total).toInt()))
        })
        if (cancelled) session?.let { FFmpegKitConfig.nativeFFmpegCancel(it.sessionId) }
    }

    fun cancel() {
        cancelled = true
        session?.let { FFmpegKitConfig.nativeFFmpegCancel(it.sessionId) }
    }

    private fun seconds(ms: Int) = String.format(Locale.US, "%.3f", ms / 1000f)

    private fun input(file: File) = "-i \"" + file.absolutePath + "\" "

    private fun save(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
    }

    /**
     * The xfade transition for a slide's GL transition, found by its shader's resource name; a
     * crossfade for the shaders FFmpeg has no match for.
     */
    private fun xfadeName(context: Context, transition: GSTransition): String {
        val name = try {
            context.resources.getResourceEntryName(transition.resourceId)
        } catch (e: Exception) {
            ""
        }
        return XFADE.entries.firstOrNull { name.startsWith(it.key) }?.value ?: "fade"
    }

    companion object {
        val XFADE = linkedMapOf(
            "wipe_left" to "wipeleft", "wipe_right" to "wiperight", "wipe_up" to "wipeup",
            "trans_wipe_down" to "wipedown", "swap" to "slideleft", "trans_squeeze" to "squeezev",
            "fade_color" to "fadeblack", "trans_window_slice" to "hlslice", "zoom_in_circles" to "circleopen",
            "wind" to "smoothright"
        )
    }
}
