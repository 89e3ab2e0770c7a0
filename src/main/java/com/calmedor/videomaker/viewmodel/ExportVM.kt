/*
 * Runs one export of the edit held in dataSave and publishes status text, percent and state
 * through three MutableStateFlows for the screen to observe. saveVideo starts the work on the IO
 * dispatcher and picks a path by edit mode. Audio extraction and speed change each run a single
 * ffmpeg command. Cut and edit go through processVideo, which cuts the video, or renders filters,
 * stickers and effects with Mp4Composer and can rescale the original audio. Other work first
 * prepares the music track by trimming, changing its tempo, changing its volume or copying it,
 * then hands it to a SlideShowEncoding. The cancelled flag is read before each new step, and
 * cancelExport stops ffmpeg, the timer and the encoder.
 */
package com.calmedor.videomaker.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import androidx.activity.q_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extension.readAssetText
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.bumptech.glide.Glide
import com.calmedor.core.model.EffectItem
import com.calmedor.core.model.LottieData
import com.calmedor.core.model.MusicItemData
import com.calmedor.core.model.SlideShowEncoding
import composer.ComposerRunnable
import composer.FillMode
import composer.Mp4Composer
import composer.OverlayBitmap
import app.config.AppConfig
import app.editor.ExportProgressUpdater
import app.editor.FileExportCallback
import app.editor.ExportEncodingProgressListener
import app.editor.ExportStatus
import app.editor.ExportProgressCallback
import app.editor.ExportTimeProgressAction
import video.filter.FilterItem
import filter.GlFilter
import filter.GlFilterGroup
import app.sticker2.kg1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.player.PlayerManager
import app.slideshow.DataSave
import app.slideshow.EditMode
import app.slideshow.SlideTimeline
import app.network.check.StoragePaths
import app.settings.TimeUtils
import app.util.AppUtils
import app.util.Logger
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Intermediate and result files are written under outputDir or StoragePaths.rootDir, and most
 * steps pass their output on by rewriting dataSave.inputPath.
 */
class ExportVM(
    @JvmField val slideShow: SlideTimeline,
    @JvmField val dataSave: DataSave,
    @JvmField val configApp: AppConfig,
    playerManager: PlayerManager
) : ViewModel() {

    /**
     * Stays null until the music is ready in saveVideo, and is kept so that cancelExport can stop
     * an encoder that is running.
     */
    var encoding: SlideShowEncoding? = null
    /**
     * Set only by the cut path in processVideo, once the cut has succeeded.
     */
    @JvmField var resultPath: String? = null
    @JvmField var startTime: Long = 0
    /**
     * Volatile because cancelExport can run on a different thread from the IO coroutine and the
     * ffmpeg callbacks that read it. Nothing in this class sets it back to false, so a cancelled
     * instance starts no new step.
     */
    @Volatile @JvmField var cancelled = false

    /**
     * Holds every intermediate file. saveVideo creates the folder if it is missing, and
     * clearTempFiles empties it.
     */
    @JvmField val outputDir = File(StoragePaths.tempExportDir)
    @JvmField val statusMessage = MutableStateFlow("")
    @JvmField val progressPercent = MutableStateFlow(0)
    /**
     * Moves from READY to EXPORTING in saveVideo, then to SUCCESS or to one of the error states
     * chosen in onError.
     */
    @JvmField val exportState = MutableStateFlow(ExportStatus.READY)
    /**
     * Path of the latest cut target, kept so that cancelExport can delete a partial file in CUT
     * mode. It is cleared when a cut starts.
     */
    var desPath: String = ""
    /**
     * Only runAfterMinimumDuration schedules on it. A java.util.Timer cannot take new tasks once
     * it has been cancelled, and cancelExport cancels it.
     */
    var timer = Timer()

    init {
        Handler(Looper.getMainLooper())
    }

    /**
     * Returns true when the export ends here, either with success or with an error already
     * reported, and false when saveVideo should go on to the music and encoding stage. In that
     * case dataSave.inputPath points at the newest intermediate file.
     */
    private suspend fun processVideo(context: Context): Boolean {
        if (dataSave.editMode == EditMode.CUT) {
            desPath = ""
            var cutPath = ""
            try {
                cutPath = processCut(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An exception and a blank path both count as failure. onError sets the error state
            // and cancels everything else.
            if (cutPath.isBlank()) {
                onError()
                return true
            }
            resultPath = cutPath
            recordExportCount()
            exportState.value = ExportStatus.SUCCESS
            return true
        }

        var filteredPath: String
        try {
            filteredPath = renderFilters(context)
        } catch (e: Exception) {
            e.printStackTrace()
            filteredPath = ""
        }
        if (filteredPath.isBlank()) {
            onError()
            return true
        }
        // The encoder and the progress check in applyVolume both read inputPath, so it now names
        // the rendered file.
        dataSave.inputPath = filteredPath

        // The original audio volume is only changed when no music replaces it
        if (dataSave.videoVolume == 1.0f || !dataSave.music.path.isBlank() || !dataSave.keepOriginalAudio) {
            return false
        }

        var volumePath = ""
        try {
            volumePath = applyVolume(filteredPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (volumePath.isBlank()) {
            onError()
            return true
        }
        // The volume-adjusted file replaces the rendered one as the input for encoding.
        dataSave.inputPath = volumePath
        return false
    }

    /**
     * Names are matched against the FilterItem enum names, so an empty or unknown name counts as
     * NONE. Effects are not part of this check.
     */
    fun hasFilters(): Boolean {
        val firstFilter = FilterItem.values().firstOrNull { it.name == dataSave.filterName1 } ?: FilterItem.NONE
        val secondFilter = FilterItem.values().firstOrNull { it.name == dataSave.filterName2 } ?: FilterItem.NONE
        return firstFilter != FilterItem.NONE ||
                secondFilter != FilterItem.NONE ||
                dataSave.stickers.isNotEmpty()
    }

    /**
     * Each step is guarded on its own, so one failure does not stop the rest. The order is: native
     * ffmpeg cancel with session id 0, timer, partial cut file, flag, encoder.
     */
    fun cancelExport() {
        try {
            FFmpegKitConfig.nativeFFmpegCancel(0L)
        } catch (e: Exception) {
            try {
                e.message?.let {
                    // Logs the exception message through Logger, tagged with the stack of the
                    // caller.
                    Logger.setCaller(Throwable().stackTrace)
                    Log.i(Logger.TAG, Logger.format(it))
                }
            } catch (e2: Exception) {
            }
        }

        try {
            // Cancelling the timer drops a completion task that runAfterMinimumDuration has
            // scheduled but not yet run.
            timer.cancel()
        } catch (e: Exception) {
        }

        // desPath names a file this class created only during a cut, so the delete is limited to
        // CUT mode.
        if (desPath.isNotEmpty() && dataSave.editMode == EditMode.CUT) {
            val outputFile = File(desPath)
            if (outputFile.exists()) {
                outputFile.delete()
            }
        }

        cancelled = true
        encoding?.cancel()
    }

    /**
     * Re-encodes only the audio through ffmpeg's volume filter and copies the video stream. It
     * suspends until the success callback returns the new path. If the export is already
     * cancelled, the current input path comes back unchanged.
     */
    suspend fun applyVolume(inputPath: String): String {
        if (cancelled) return dataSave.inputPath

        val file = File(inputPath)
        val outputFileName = "volume_" + System.currentTimeMillis() + "." + file.extension
        val outputPath = outputDir.absolutePath + File.separator + outputFileName
        // "#.#" keeps one decimal. In a locale that uses a comma, 0.5 becomes "0,5", so the
        // replace turns it back into the "0.5" that ffmpeg needs.
        val volume = DecimalFormat("#.#").format(dataSave.videoVolume)
        val command = "-i \"" + inputPath + "\" -af volume=" + volume.replace(",", ".") + " -vcodec copy \"" + outputPath + "\""

        // When filters were rendered first, this pass fills the second half of the progress bar
        val passCount = if (hasFilters()) 2 else 1
        return suspendCoroutine { cont ->
            executeFfmpeg(command,
                { cont.resume(outputPath) },
                { timeStr ->
                    if (dataSave.inputPath.isNotEmpty()) {
                        val millis = TimeUtils.parseTimeToMillis(timeStr)
                        val duration = slideShow.duration
                        val offset = (100 - 100 / passCount).toFloat()
                        // Worked example with two passes: the offset is 100 - 50 = 50. At 5000 ms
                        // of a 10000 ms show, 5000*100/2/10000 = 25, then 25*99/100 = 24.75, plus
                        // 50 gives 74. The *99/100 keeps a finished pass just under the end of its
                        // share of the bar.
                        val percent = millis * 100 / passCount / duration * 99 / 100.0f + offset
                        progressPercent.value = percent.toInt()
                    }
                })
        }
    }

    /**
     * Builds up to two GL filters from the saved names, stacks them in a GlFilterGroup, and draws
     * them together with stickers and effects in one Mp4Composer pass. It returns the new file
     * path. When there is nothing to draw, it returns the input path unchanged. A composer failure
     * is thrown from this suspend call.
     */
    suspend fun renderFilters(context: Context): String {
        val firstFilter = FilterItem.values().firstOrNull { it.name == dataSave.filterName1 } ?: FilterItem.NONE
        val secondFilter = FilterItem.values().firstOrNull { it.name == dataSave.filterName2 } ?: FilterItem.NONE

        val filterItems = ArrayList<GlFilter>()
        if (firstFilter != FilterItem.NONE) {
            filterItems.add(FilterItem.createGlFilter(firstFilter, context))
        }
        if (secondFilter != FilterItem.NONE) {
            filterItems.add(FilterItem.createGlFilter(secondFilter, context))
        }
        if (filterItems.isEmpty() && dataSave.stickers.isEmpty() && dataSave.effects.isEmpty()) {
            return dataSave.inputPath
        }
        // When only stickers or effects are present, a NONE filter is added so the group still
        // holds one filter while the overlays are drawn.
        if (filterItems.isEmpty() && (dataSave.stickers.isNotEmpty() || dataSave.effects.isNotEmpty())) {
            filterItems.add(FilterItem.createGlFilter(FilterItem.NONE, context))
        }
        val filterGroup = GlFilterGroup(*filterItems.toTypedArray())

        var passCount = 1
        // With two passes this render fills only the first half of the progress bar, and a later
        // pass fills the second half.
        if (dataSave.needsExtraPass || dataSave.keepOriginalAudio) {
            passCount = 2
        }

        // Every overlay bitmap is built before suspending, on the calling IO thread. This includes
        // every Lottie frame of every effect.
        val stickerOverlays = stickerOverlays(context, dataSave)

        val effectOverlays = ArrayList<OverlayBitmap>()
        for (effect in dataSave.effects) {
            effectOverlays.addAll(effectOverlays(context, dataSave, effect))
        }

        return suspendCoroutine { cont ->
            val outputPath = File(outputDir, "tmp_video_with_filter_" + System.currentTimeMillis() + ".mp4").absolutePath
            val composer = Mp4Composer(context, dataSave.inputPath, outputPath)
            composer.outputResolution = Size(dataSave.videoWidth, dataSave.videoHeight)
            // Any bitmaps already in the composer's lists are recycled before the lists are
            // replaced with the new overlays.
            for (overlay in composer.stickerBitmaps) {
                overlay.bitmap?.recycle()
            }
            composer.stickerBitmaps.clear()
            composer.stickerBitmaps.addAll(stickerOverlays)
            composer.fillMode = FillMode.PRESERVE_ASPECT_FIT
            composer.filter = filterGroup
            val effectCount = dataSave.effects.size
            for (overlay in composer.effectBitmaps) {
                overlay.bitmap?.recycle()
            }
            composer.effectBitmaps.clear()
            composer.effectBitmaps.addAll(effectOverlays)
            composer.effectCount = effectCount
            composer.listener = object : Mp4Composer.Listener {
                override fun onProgress(progress: Double) {
                    // 100 / passCount is integer division, so it gives 100 or 50. A progress of
                    // 0.5 then shows as 50 with one pass and 25 with two.
                    progressPercent.value = (progress * (100 / passCount)).toInt()
                }

                override fun onCompleted() {
                    cont.resume(outputPath)
                }

                override fun onFailed(exception: Exception) {
                    cont.resumeWithException(exception)
                }
            }
            // The executor is created lazily. The listener callbacks resume the coroutine from
            // whichever thread the composer reports on.
            if (composer.executorService == null) {
                composer.executorService = Executors.newSingleThreadExecutor()
            }
            composer.executorService.execute(ComposerRunnable(composer))
        }
    }

    /**
     * With an empty sourcePath it writes a new file in rootDir by a fast stream copy. With a path
     * it checks that earlier cut and redoes it with accurate seeking only when the cut is too
     * long. The result comes back through FileExportCallback, which receives cont.
     */
    suspend fun cutVideo(
        onProgressTime: (String) -> Unit,
        onProgress: (Int) -> Unit,
        sourcePath: String
    ): String = suspendCoroutine { cont ->
        var desFile = if (sourcePath.isEmpty()) {
            // The name uses the pattern yyyyMMdd_HHmmss from the current time in the default
            // locale.
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val date = dateFormat.format(Date(System.currentTimeMillis()))
            File(StoragePaths.rootDir, "video_maker_" + date + ".mp4")
        } else {
            File(sourcePath)
        }
        // Recorded before any work starts, so that cancelExport can delete a file that is only
        // half written.
        desPath = desFile.absolutePath

        var duration = 0L
        if (sourcePath.isNotEmpty()) {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(sourcePath)
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            // A missing or unparsable duration gives 0, and 0 selects the fast copy command below.
            duration = if (durationText != null) {
                try {
                    durationText.toLong()
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
        }

        // A fast cut that came out more than a second too long is redone with accurate seeking
        if (duration > 0L && duration > dataSave.endTime - dataSave.startTime + 1000) {
            if (desFile.exists()) {
                desFile.delete()
            }
        } else if (duration > 0L) {
            onProgress(100)
            cont.resume(sourcePath)
            return@suspendCoroutine
        }

        val input = dataSave.inputPath
        // With no earlier cut, it stream-copies with -noaccurate_seek, which is fast but lands on
        // keyframes. The redo has no -c copy, so ffmpeg re-encodes and cuts at the exact times.
        val command = if (duration == 0L) {
            "-ss " + dataSave.startTime + "ms -to " + dataSave.endTime + "ms -noaccurate_seek -i \"" + input +
                    "\" -c copy -avoid_negative_ts 1 \"" + desFile.absolutePath + "\""
        } else {
            "-ss " + dataSave.startTime + "ms -to " + dataSave.endTime + "ms -i \"" + input + "\" \"" +
                    desFile.absolutePath + "\""
        }
        // cont is resumed only through the callback passed here, which also holds the target file
        // and the time-progress function.
        q_2().d(command, FileExportCallback(cont, Ref.ObjectRef<File>().also { it.element = desFile }, onProgressTime))
    }

    /**
     * The first pass writes a fast cut without reporting progress. The second pass gets that file
     * as sourcePath, so any redo overwrites the same path and updates progress.
     */
    suspend fun processCut(context: Context): String {
        val firstCutPath = cutVideo({}, {}, "")
        return cutVideo(
            { timeStr ->
                val millis = TimeUtils.parseTimeToMillis(timeStr)
                // Worked example: for a range of 2000 to 12000 ms, an ffmpeg time of 5000 ms gives
                // 5000*100/10000 = 50, then 50*99/100 = 49.5, shown as 49.
                val percent = millis * 100 / (dataSave.endTime - dataSave.startTime) * 99 / 100.0f
                progressPercent.value = percent.toInt()
            },
            { progress -> progressPercent.value = progress },
            firstCutPath
        )
    }

    /**
     * The entry point for the export. exportStart feeds the minimum-duration delay given to the
     * completion tasks, and all the work below runs on Dispatchers.IO.
     */
    fun saveVideo(context: Context) {
        val exportStart = System.currentTimeMillis()
        statusMessage.value = slideShow.getLabel(0)
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        exportState.value = ExportStatus.EXPORTING
        viewModelScope.launch(Dispatchers.IO) {
            if (dataSave.inputPath.isNotEmpty() && dataSave.editMode == EditMode.EXTRACT_AUDIO) {
                val sourcePath = dataSave.inputPath
                val onExtracted: (String) -> Unit = { path ->
                    runAfterMinimumDuration(exportStart, ExportAudioTask(path, context, this@ExportVM, exportStart))
                }
                if (cancelled) return@launch
                File(sourcePath)
                val outputFileName = "audio_" + System.currentTimeMillis() + ".mp3"
                val outputPath = outputDir.absolutePath + File.separator + outputFileName
                val command = "-ss " + dataSave.startTime + "ms -to " + dataSave.endTime + "ms -i \"" + sourcePath +
                        "\" -f mp3 -map 0:a " + outputPath
                executeFfmpeg(command, { onExtracted(outputPath) }, ExportProgressUpdater(this@ExportVM))
                return@launch
            }

            if (dataSave.inputPath.isNotEmpty() && dataSave.editMode == EditMode.SPEED) {
                val sourcePath = dataSave.inputPath
                val onSpeedChanged: (String) -> Unit = { path ->
                    runAfterMinimumDuration(exportStart, ExportVideoTask(path, context, this@ExportVM, exportStart))
                }
                if (cancelled) return@launch
                val outputFileName = "video_" + System.currentTimeMillis() + ".mp4"
                val outputPath = outputDir.absolutePath + File.separator + outputFileName
                // -an drops the audio when the source has none, since the two-stream filter graph
                // needs an [0:a] input.
                val withAudio = hasAudio(sourcePath)
                val speed = dataSave.speed
                // The audio tempo is the inverse of the video pts factor
                val tempo = when (speed) {
                    0.5f -> 2.0f
                    0.67f -> 1.5f
                    1.33f -> 0.75f
                    2.0f -> 0.5f
                    else -> 1.0f
                }
                // Worked example: speed 0.5 gives setpts=0.5*PTS, which halves the timestamps so
                // the video plays twice as fast, and atempo=2.0 keeps the audio in step. Any other
                // speed value leaves the audio tempo at 1.0.
                val command = if (withAudio) {
                    "-i \"" + sourcePath + "\" -filter_complex \"[0:v]setpts=" + speed + "*PTS[v];[0:a]atempo=" + tempo +
                            "[a]\" -map \"[v]\" -map \"[a]\" " + outputPath
                } else {
                    "-i \"" + sourcePath + "\" -filter_complex \"setpts=" + speed + "*PTS\" -an " + outputPath
                }
                executeFfmpeg(command, { onSpeedChanged(outputPath) }, ExportTimeProgressAction(this@ExportVM))
                return@launch
            }

            if (dataSave.inputPath.isNotEmpty()) {
                val mode = dataSave.editMode
                // Only CUT and EDIT with an input video go through processVideo. A true result
                // means the export is already finished or has failed.
                if (mode == EditMode.CUT || mode == EditMode.EDIT) {
                    if (processVideo(context)) return@launch
                }
            }

            // Two passes when filters were rendered earlier, so the merge progress fills the
            // second half of the bar.
            val passCount = if (dataSave.inputPath.isNotEmpty() && hasFilters()) 2 else 1
            // Builds the encoder with a merge handler that knows the audio path and the pass
            // count. It stores the encoder so cancel can reach it, then encodes onto the input
            // video, or records a slideshow when there is no input video.
            val onAudioReady: (String) -> Unit = { pathAudio ->
                val progressHandler = ExportMergeHandler(this@ExportVM, pathAudio, exportStart, context, passCount)
                if (!cancelled) {
                    val newEncoding = SlideShowEncoding(slideShow, dataSave)
                    newEncoding.onProgressUpdate = ExportEncodingProgressListener(this@ExportVM, progressHandler)
                    encoding = newEncoding
                    val hasInput = dataSave.inputPath.isNotEmpty()
                    if (hasInput) {
                        encoding?.saveVideo(context, false)
                    } else {
                        encoding?.startRecord(context)
                    }
                }
            }
            val onMusicReady: (MusicItemData) -> Unit = { music -> onAudioReady(music.path) }

            // Custom music with speed and volume both changed is trimmed with the new tempo, then
            // its volume is adjusted. At speed 1.0 it is used directly when no volume or trim is
            // needed, and otherwise goes through the volume pass, which also trims. Default or
            // absent music goes straight on.
            if (dataSave.music.path.isNotEmpty() && !dataSave.music.isDefault) {
                val musicSpeed = dataSave.musicSpeed
                if (musicSpeed != 1.0f && dataSave.musicVolume != 1.0f) {
                    trimAudio(dataSave.music) { trimmed -> adjustAudioVolume(trimmed, onMusicReady) }
                } else if (musicSpeed == 1.0f) {
                    if (dataSave.musicVolume == 1.0f && !dataSave.music.needTrim()) {
                        if (dataSave.music.path.contains(" ")) {
                            // Paths with spaces are copied to a plain name before encoding
                            viewModelScope.launch(Dispatchers.IO) {
                                val source = File(dataSave.music.path)
                                val copy = File(outputDir, "music_" + System.currentTimeMillis() + "." + source.extension)
                                source.copyTo(copy, true)
                                val music = MusicItemData()
                                music.path = copy.absolutePath
                                onMusicReady(music)
                            }
                        } else {
                            onMusicReady(dataSave.music)
                        }
                    } else {
                        adjustAudioVolume(dataSave.music) { onMusicReady(it) }
                    }
                } else {
                    // Reached when speed is not 1.0 and volume is 1.0.
                    trimAudio(dataSave.music) { onMusicReady(it) }
                }
            } else {
                onMusicReady(dataSave.music)
            }
        }
    }

    /**
     * Cuts the chosen range and changes the tempo by musicSpeed in one ffmpeg pass to AAC, then
     * hands the callback a new item that spans the whole result. When cancelled it returns without
     * calling the callback, so the chain stops there.
     */
    fun trimAudio(musicItem: MusicItemData, callback: (MusicItemData) -> Unit) {
        if (cancelled) return
        val audioPath = musicItem.path
        val outputFileName = "trim_speed_" + System.currentTimeMillis() + ".aac"
        val outputPath = outputDir.absolutePath + File.separator + outputFileName

        val speed = dataSave.musicSpeed
        // Times are positions in the source track; the tempo change applies after the seek.
        val start = musicItem.audioStartTime.toLong()
        val end = musicItem.audioEndTime.toLong()

        // Worked example: a 10 s range at speed 2.0 yields about 5 s of audio, which is why the
        // length is measured from the output file afterwards.
        val command = "-ss " + start + "ms -to " + end + "ms -i \"" + audioPath + "\" -filter_complex atempo=" + speed + " \"" + outputPath + "\""

        executeFfmpeg(command, {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(outputPath)
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            // A missing or unparsable duration gives 0, which then becomes the end time of the new
            // item.
            val duration = if (durationText != null) {
                try {
                    durationText.toLong()
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            val trimmed = MusicItemData()
            trimmed.audioStartTime = 0L
            trimmed.audioEndTime = duration
            trimmed.duration = duration
            trimmed.path = outputPath
            trimmed.name = File(outputPath).nameWithoutExtension
            callback(trimmed)
        }, {})
    }

    /**
     * Same shape as trimAudio but with the volume filter. After trimAudio the times are 0 to the
     * duration, so the whole trimmed file is used.
     */
    fun adjustAudioVolume(musicItem: MusicItemData, callback: (MusicItemData) -> Unit) {
        if (cancelled) return
        val audioPath = musicItem.path
        val outputFileName = "trim_speed_" + System.currentTimeMillis() + ".aac"
        val outputPath = outputDir.absolutePath + File.separator + outputFileName
        // Formatted the same way as in applyVolume, so a comma decimal separator is turned into a
        // dot.
        val volume = DecimalFormat("#.#").format(dataSave.musicVolume)

        val command = "-ss " + musicItem.audioStartTime + "ms -to " + musicItem.audioEndTime + "ms  -i \"" + audioPath +
                "\" -af volume=" + volume.replace(",", ".") + " \"" + outputPath + "\""

        executeFfmpeg(command, {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(outputPath)
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            val duration = if (durationText != null) {
                try {
                    durationText.toLong()
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            val adjusted = MusicItemData()
            adjusted.audioStartTime = 0L
            adjusted.audioEndTime = duration
            adjusted.duration = duration
            adjusted.path = outputPath
            adjusted.name = File(outputPath).nameWithoutExtension
            callback(adjusted)
        }, {})
    }

    /**
     * onProgress receives an ffmpeg time string, which the callers turn into milliseconds with
     * TimeUtils.parseTimeToMillis.
     */
    fun executeFfmpeg(command: String, onSuccess: () -> Unit, onProgress: (String) -> Unit) {
        q_2().d(command, ExportProgressCallback(onSuccess, onProgress, this))
    }

    fun clearTempFiles() {
        // listFiles returns null when the folder is missing, and then nothing happens. File.delete
        // does not remove folders that still hold files.
        outputDir.listFiles()?.forEach { file ->
            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Runs the action no earlier than 10 seconds after start
    fun runAfterMinimumDuration(start: Long, action: () -> Unit) {
        // Worked example: after 3000 ms the action waits 7000 ms more, and after 12000 ms it runs
        // at once. It runs on the timer thread, not the main thread.
        val elapsed = System.currentTimeMillis() - start
        val delay = if (elapsed < 10000L) 10000 - elapsed else 0L
        timer.schedule(object : TimerTask() {
            override fun run() {
                action()
            }
        }, delay)
    }

    fun recordExportCount() {
        // -1 is a value that stops the count from growing.
        if (configApp.exportCount != -1) {
            configApp.exportCount = configApp.exportCount + 1
        }
    }

    fun hasAudio(path: String): Boolean {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        // The retriever reports "yes" for a file with an audio track. Any other value, null
        // included, counts as no audio.
        val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        retriever.release()
        return hasAudio
    }

    fun onError(code: Int? = 0) {
        // 1 and 2 map to the music and channel errors. Anything else, including null and the
        // default 0, maps to ERROR.
        val errorState = when (code) {
            1 -> ExportStatus.ERROR_MUSIC
            2 -> ExportStatus.ERROR_CHANNEL
            else -> ExportStatus.ERROR
        }
        exportState.value = errorState
        // Cancelling after an error stops ffmpeg, the timer and the encoder, and removes a partial
        // cut.
        cancelExport()
    }

    companion object {
        /**
         * The stickers and texts drawn at the export size through their placed matrices, each shown
         * over its time range (the slideshow encoder lays them over the slides too).
         */
        fun stickerOverlays(context: Context, dataSave: DataSave) = dataSave.stickers.map { info ->
            OverlayBitmap(
                info.startTime,
                info.endTime,
                info.getStickerBitmap(
                    context,
                    dataSave.viewWidth,
                    dataSave.viewHeight,
                    dataSave.videoWidth,
                    dataSave.videoHeight
                )
            )
        }

        /**
         * One effect at the export size: every Lottie frame, or the still picture of the ratio (none
         * when that picture is missing).
         */
        fun effectOverlays(context: Context, dataSave: DataSave, effect: EffectItem): List<OverlayBitmap> {
            val effectOverlays = ArrayList<OverlayBitmap>()
            // Type 1 is a still picture, and every other type is a Lottie animation.
            if (effect.type != 1) {
                // Animated effect: every Lottie frame is rendered to a full-size bitmap
                val data = LottieData()
                // Loads effect/<folder>/<index+1>.json from the assets and parses it synchronously
                // on the calling thread.
                val result = LottieCompositionFactory.fromJsonStringSync(
                    context.readAssetText("effect/" + effect.folder + "/" + (effect.index + 1) + ".json"), null
                )
                val drawable = LottieDrawable()
                drawable.setComposition(result.value)
                drawable.setRenderMode(RenderMode.SOFTWARE)
                data.startFrame = drawable.composition.startFrame.toInt()
                val composition = drawable.composition
                // The frame count is truncated to an Int, and frames 0 to count-1 are each
                // rendered once.
                data.totalFrame = (composition.endFrame - composition.startFrame).toInt()
                data.duration = drawable.composition.duration.toInt()
                data.lottieDrawable = drawable
                try {
                    val lastFrame = data.totalFrame - 1
                    if (lastFrame >= 0) {
                        for (frame in 0..lastFrame) {
                            data.lottieDrawable?.setFrame(data.startFrame + frame)
                            // Renders into a square of the larger side, then crops the middle. For
                            // 1080x1920 the square is 1920, the x offset is (1920-1080)/2 = 420
                            // and the y offset is 0.
                            val size = Math.max(dataSave.videoWidth, dataSave.videoHeight)
                            val frameBitmap = data.lottieDrawable?.let { AppUtils.drawableToBitmap(it, size, size) }
                            val scaledBitmap = if (frameBitmap != null) {
                                Bitmap.createBitmap(frameBitmap, (size - dataSave.videoWidth) / 2, (size - dataSave.videoHeight) / 2, dataSave.videoWidth, dataSave.videoHeight)
                            } else {
                                null
                            }
                            val outputBitmap = Bitmap.createBitmap(
                                dataSave.videoWidth,
                                dataSave.videoHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            // The frame starts fully transparent, so areas the crop does not cover
                            // stay see-through.
                            outputBitmap.eraseColor(0)
                            if (scaledBitmap != null) {
                                val canvas = Canvas(outputBitmap)
                                val paint = Paint()
                                paint.alpha = 255
                                canvas.drawBitmap(scaledBitmap, canvas.matrix, paint)
                            }
                            // The two numbers here are the frame index and the frame count, not
                            // times. Each 1080x1920 ARGB_8888 frame takes 1080*1920*4 = 8,294,400
                            // bytes.
                            effectOverlays.add(OverlayBitmap(frame.toLong(), data.totalFrame.toLong(), outputBitmap))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Rethrown so that renderFilters fails instead of exporting without the
                    // effect.
                    throw e
                }
            } else {
                // Still effect: a pre-rendered png matching the video ratio
                val effectDir = File(context.getExternalFilesDir(null).toString() + "/Effect")
                if (!effectDir.exists()) {
                    effectDir.mkdirs()
                }
                // The file name comes from kg1.h(dataSave.ratio) with colons replaced by
                // underscores, inside a folder named after the effect.
                val effectPath = String.format(
                    "%s/%s/%s.%s",
                    File(effectDir.absolutePath, effect.folder),
                    (effect.index + 1).toString(),
                    kg1.h(dataSave.ratio).replace(":", "_"),
                    "png"
                )
                if (File(effectPath).exists()) {
                    // Glide's submit().get() blocks the calling thread until the image is decoded.
                    val bitmap = Glide.with(context).asBitmap().load(effectPath).submit().get()
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, dataSave.videoWidth, dataSave.videoHeight, false)
                    // -1 for both values marks a still overlay, unlike the frame numbers used for
                    // Lottie frames.
                    effectOverlays.add(OverlayBitmap(-1L, -1L, scaledBitmap))
                }
            }
            return effectOverlays
        }
    }
}
