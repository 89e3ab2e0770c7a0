/*
 * Shows a progress screen while a slideshow is saved to video. initViews starts three delayed
 * fly-in animations and shows a cached native ad. It then unpacks slides, end code, stickers and
 * an optional frame from the intent's key_bundle and hands them to SaveSlideshowTask on a
 * background scheduler, with SaveSlideshowObserver receiving results on the main thread.
 * updateProgress maps a percentage onto the text and the wave view. A back press asks for
 * confirmation and, on yes, cancels the encoder and executor held in encoderTask and
 * executorWrapper and deletes the file at outputPath before finishing.
 */
package com.calmedor.videomaker.activity

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.calmedor.videomaker.MyApplication
import com.calmedor.videomaker.R
import com.calmedor.videomaker.base.BaseActivityWithoutHeader
import com.calmedor.videomaker.common.BezierImageView
import com.calmedor.videomaker.model.SlideData
import com.calmedor.videomaker.model.SlideshowEndCodeData
import com.calmedor.videomaker.model.StickerInfo

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import me.itangqi.waveloadingview.WaveLoadingView

import unnamed.AsyncJob
import unnamed.BackgroundScheduler
import unnamed.CancelSaveClickListener
import unnamed.DialogUtils
import unnamed.EncodingControl
import unnamed.FlyImageRunnable
import unnamed.LogUtils
import unnamed.MainThreadScheduler
import unnamed.NativeAdBinder
import unnamed.ResumeSaveRunnable
import unnamed.SaveSlideshowObserver
import unnamed.SaveSlideshowTask
import unnamed.VideoEncoder
import unnamed.VideoExecutor
import unnamed.ViewIds

class ProgressCreateVideo : BaseActivityWithoutHeader() {

    /**
     * Handler() binds to the looper of the thread that creates the activity, so the delayed
     * FlyImageRunnable posts run on the main thread.
     */
    private var handler: Handler = Handler()
    private var pendingStart = false
    /**
     * True from onResume until onStop, so it stays true through onPause.
     */
    private var resumed = false
    var encoderTask: VideoEncoder? = null
    var executorWrapper: VideoExecutor? = null
    var outputPath: String = ""

    override fun initViews() {
        LogUtils.log("showProgress")
        // The animations and the ad are set up only when both the left and right bezier views
        // exist in the layout. The save below starts either way.
        if (findCachedView<BezierImageView>(ViewIds.riv_left_first) != null
            && findCachedView<BezierImageView>(ViewIds.riv_right_first) != null
        ) {
            findCachedView<TextView>(ViewIds.progress_successN)?.text = "0%"

            val nativeAd = MyApplication.getInstance()?.getNativeAd()
            if (nativeAd != null) {
                NativeAdBinder.populate(nativeAd, findCachedView<View>(ViewIds.adView2) as UnifiedNativeAdView)
                findCachedView<View>(ViewIds.adView2)?.visibility = View.VISIBLE
            }

            // Three staggered starts 500 ms apart, at 300, 800 and 1300 ms after setup.
            handler.postDelayed(FlyImageRunnable(0, this), 300)
            handler.postDelayed(FlyImageRunnable(1, this), 800)
            handler.postDelayed(FlyImageRunnable(2, this), 1300)
        }

        val source = intent.getBundleExtra("key_bundle")

        // The bundle, the slide list and the end code are each required. If any of them is
        // missing, no save starts and nothing reports it.
        if (source != null) {
            val dataSlideshow = source.getParcelableArrayList<SlideData>("slide_data")
            if (dataSlideshow != null) {
                val slideEndCode = source.getParcelable<SlideshowEndCodeData>("slide_end_code")
                if (slideEndCode != null) {
                    val listStickers =
                        source.getParcelableArrayList<StickerInfo>("slide_sticker_info")
                            ?: ArrayList()
                    // Defaults to frame_anone, so an absent frame path counts as no frame.
                    val pathFrame = source.getString("key_path_frame", "frame_anone")
                    val duration = source.getLong("key_duration")

                    // A real frame is inserted at index 0, ahead of the user's stickers, as a
                    // sticker with id 999. It is shown from time 0 for the full duration at
                    // 1080x1080. Any path starting with frame_anone adds nothing.
                    if (!pathFrame.startsWith("frame_anone")) {
                        listStickers.add(
                            0,
                            StickerInfo(
                                id = 999,
                                path = pathFrame,
                                timeAdded = 0,
                                duration = duration,
                                isFrame = true,
                                width = 1080,
                                height = 1080
                            )
                        )
                    }

                    startSlideshowSave(this, dataSlideshow, slideEndCode, listStickers)
                }
            }
        }
    }

    override fun initListeners() {}

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.bezier_loading
    }

    override fun shouldShowBanner(): Boolean {
        return false
    }

    private fun startSlideshowSave(
        context: Context,
        listSlide: ArrayList<SlideData>,
        slideEndCode: SlideshowEndCodeData,
        listStickers: ArrayList<StickerInfo>,
    ) {
        // The task runs on the background scheduler, and its result is delivered to the observer
        // on the main thread.
        AsyncJob.fromTask(SaveSlideshowTask(this, context, slideEndCode, listSlide, listStickers))
            .runOn(BackgroundScheduler.get())
            .deliverOn(MainThreadScheduler.get())
            .subscribe(SaveSlideshowObserver())
    }

    /**
     * The start point is the view's x in the window and its vertical center within its parent. The
     * end point centers the view horizontally over the wave view and aligns its bottom with the
     * wave's bottom, using the wave's position in its parent. For example, wave left 100, right
     * 500 and view width 80 give end x = 100 + 200 - 40 = 260.
     */
    private fun flyImageToTarget(view: BezierImageView, drawableId: Int) {

        //手动获取这个view在屏幕中的位置
        val location = IntArray(2)
        view.getLocationInWindow(location)

        //设置开始点位置
        view.setStartPosition(Point(location[0], (view.top + (view.bottom - view.top) / 2)))
        findCachedView<WaveLoadingView>(ViewIds.waveLoadingView)!!.getLocationInWindow(location)

        //设置结束点位置
        view.setEndPosition(
            Point(
                findCachedView<WaveLoadingView>(ViewIds.waveLoadingView)!!.left
                        + (findCachedView<WaveLoadingView>(ViewIds.waveLoadingView)!!.right - findCachedView<WaveLoadingView>(
                    ViewIds.waveLoadingView
                )!!.left) / 2 - view.width / 2,
                findCachedView<WaveLoadingView>(ViewIds.waveLoadingView)!!.bottom - view.height
            )
        )
        view.startAnimation(drawableId)
    }

    private fun updateProgress(progress: Int) {
        // The text stops at 99%, so a value of 100 or more leaves the last shown text. The wave
        // gets the inverse: progress 30 sets it to 70.
        if (progress <= 99) findCachedView<TextView>(ViewIds.progress_successN)?.text =
            "$progress%"
        findCachedView<WaveLoadingView>(ViewIds.waveLoadingView)?.setProgressValue(100 - progress)
    }

    /**
     * Yes cancels the save, removes the partial output and finishes. No goes to
     * CancelSaveClickListener.INSTANCE.
     */
    override fun onBackPressed() {
        val title = getString(R.string.cancel_save_video)
        val btnOkTitle = getString(R.string.yes)
        val btnCancelTitle = getString(R.string.no)
        val btnOkClickListener =
            View.OnClickListener {
                deleteOutputAndCancel()
                finish()
            }
        val btnCancelClickListener = CancelSaveClickListener.INSTANCE
        val alertDialog = DialogUtils.createConfirmDialog(
            this,
            title,
            btnOkTitle,
            btnCancelTitle,
            btnOkClickListener,
            btnCancelClickListener
        )
        alertDialog.show()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.log("hnv122: onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("hnv122: onResume")
        resumed = true
        if (pendingStart) {
            // runOnUiThread runs the runnable at once here, because onResume is already on the
            // main thread.
            runOnUiThread(ResumeSaveRunnable(this))
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.log("hnv122: onStop")
        resumed = false
    }

    /**
     * Stops the save in three steps. It flags the encoder as cancelled and drops its listener,
     * then deletes the output file if it exists. Finally, when an executor was set, it cancels
     * encoding and shuts the executor down; shutdown() rejects new tasks but lets tasks already
     * submitted finish.
     */
    private fun deleteOutputAndCancel() {
        val encoder = encoderTask
        if (encoder != null) {
            encoder.isCancelled = true
            encoder.listener = null
        }
        if (File(outputPath).exists()) {
            File(outputPath).delete()
        }

        if (executorWrapper != null) {
            EncodingControl.cancel()
            executorWrapper!!.executorService.shutdown()
        }
    }

    private var viewCache6: HashMap<Int,View>? = null

    // Looks a view up once and keeps it by id
    fun <T : View> findCachedView(id: Int): T? {
        // Same per-id cache as in the home screen: a view that is not found is stored as null and
        // searched for again next time, and the cast to T is unchecked.
        if (viewCache6 == null) viewCache6 =
            HashMap<Int,View>()
        val view: View? = viewCache6?.get(id)
        if (view != null) {
            return view as T
        }
        val viewNew = findViewById<T>(id)
        viewCache6?.put(id,viewNew)
        return viewNew
    }
}
