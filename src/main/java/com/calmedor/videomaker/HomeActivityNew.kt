/*
 * Runs the home screen: it goes full screen, may show an ad, asks for storage access, shows a
 * native ad and wires three tiles to HomeClickListener. onBackPressed chooses how to leave the
 * app. Without storage access it goes straight to showExitDialog. With access, it counts this
 * app's videos on storage and reads stored rating preferences. From those, it opens either a
 * rating dialog, an ad followed by a BackPressCallback, or the exit dialog.
 * onRequestPermissionsResult answers the request made in onCreate and starts pendingIntent when
 * access is granted.
 */
package com.calmedor.videomaker

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.calmedor.videomaker.common.CustomTextView

import java.io.File
import java.util.Date

import kotlinx.android.synthetic.main.activity_home_new.*
import kotlinx.android.synthetic.main.dialog_exit_app.view.*
import kotlinx.android.synthetic.main.dialog_rate.view.*

import unnamed.BackPressCallback
import unnamed.ClickCounter
import unnamed.ExitCancelListener
import unnamed.ExitConfirmListener
import unnamed.FileUtils
import unnamed.HomeClickListener
import unnamed.NativeAdHelper
import unnamed.RatingDialog
import unnamed.RatingListener
import unnamed.SharedPref
import unnamed.ToastUtils

class HomeActivityNew : AppCompatActivity() {

    /**
     * Passed to requestPermissions in onCreate and matched in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    private val requestCode = 1

    /**
     * Started after a granted permission result; while null, a granted result does nothing.
     */
    private var pendingIntent: Intent? = null

    /**
     * Both storage permissions are requested together in onCreate and each one is checked in
     * onBackPressed.
     */
    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onBackPressed() {

        // Starts true and becomes false if any one permission is missing; the video count below
        // needs storage access.
        var grantPermiss = true

        permissions.forEach { permiss ->
            if (ContextCompat.checkSelfPermission(this, permiss) != PackageManager.PERMISSION_GRANTED) grantPermiss = false
        }

        if (!grantPermiss) {
            showExitDialog()
            return
        }

        var count = 0

        // Count the videos made by this app that still exist on storage
        MyApplication.getAppContext().contentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "${MediaStore.Video.Media.DATE_MODIFIED} desc")?.apply {
            // Rows come newest-modified first. A null cursor skips the whole block and leaves
            // count at 0.
            val path = this.getColumnIndex(MediaStore.Video.Media.DATA)

            val time = this.getColumnIndex(MediaStore.Video.Media.DATA)

            // A row counts only if its duration is non-zero, its path contains "lsla_videomaker"
            // and the file still exists on disk.
            while (this.moveToNext()) {
                val duration = this.getLong(this.getColumnIndex(MediaStore.Video.Media.DURATION))

                if (duration != 0L) {

                    val linkFile = this.getString(path)

                    if (linkFile.contains("lsla_videomaker")) {

                        if (File(linkFile).exists()){
                            count++
                        }
                    }
                }
            }

            // Closes the cursor once every row has been read.
            close()
        }

        // With 0 or 1 counted videos, no rating prompt is shown: the app shows an ad with callback
        // code 2 if one is loaded, else the exit dialog.
        if (count < 2) {

            val adsRemove = MyApplication.getInstance()?.isAdLoaded() ?: false

            if (adsRemove) MyApplication.getInstance()?.showAdThen(BackPressCallback(2, this))
            else showExitDialog()

            return
        }

        // The rating dialog can appear only while key_rate_app reads 0, which is also its value
        // when the key is unset.
        if (SharedPref.getInstance().getInt("key_rate_app", 0) == 0) {

            val rateAgain = SharedPref.getInstance().getInt("key_rate_again", 0)

            val numberOpenApp = SharedPref.getInstance().getInt("key_number_start_app", 0)

            val startAppTime = SharedPref.getInstance().prefs.getLong("key_start_time", 0L)

            // 86400000 ms is one day, so this is true once seven days have passed since
            // key_start_time; an unset time of 0 makes it true at once.
            val isFiveApp = Date().time - startAppTime >= 86400000 * 7

            val lastTime = SharedPref.getInstance().prefs.getLong("key_time_rate", 0L)

            // Integer division gives whole hours since key_time_rate: 4h59m gives 4 (true), 3h59m
            // gives 3 (false). An unset 0 gives true.
            val isTimeRate = (Date().time - lastTime) / (3600000) >= 4

            // With rateAgain 0, only the four-hour gap matters. With rateAgain 1, the app must
            // also have been opened at least 10 times, and seven days must have passed. Any other
            // rateAgain value never shows the dialog.
            if ((rateAgain == 1 && numberOpenApp >= 10 && isFiveApp && isTimeRate) || (rateAgain == 0 && isTimeRate)) {

                val ratingDialog = RatingDialog(this, RatingListener(BackPressCallback(0, this)))

                // The dialog and its views are assigned into ratingDialog's fields before show, so
                // its click handling finds them set.
                ratingDialog.mDialog = Dialog(ratingDialog.context)

                val view = View.inflate(ratingDialog.context, R.layout.dialog_rate, null)

                // Stars are added in order, star1 to star5.
                ratingDialog.stars.addAll(listOf(view.imv_star1, view.imv_star2, view.imv_star3, view.imv_star4, view.imv_star5))

                ratingDialog.btn_rate = view.findViewById(R.id.btn_rate)

                ratingDialog.imv_emoji = view.findViewById(R.id.imv_emoji)

                ratingDialog.tv_emoji = view.findViewById(R.id.tv_emoji)

                ratingDialog.ll_emoji = view.findViewById(R.id.ll_emoji)

                ratingDialog.ll_rate = view.findViewById(R.id.ll_rate)

                ratingDialog.ll_btn = view.findViewById(R.id.ll_btn)

                ratingDialog.txt_content = view.findViewById(R.id.txt_content)

                val btnLater: Button = view.findViewById(R.id.btn_later)

                ratingDialog.ll_review = view.findViewById(R.id.ll_review)

                ratingDialog.imv_star = view.findViewById(R.id.imv_star)

                // Already rated five stars: show only the review section
                if (SharedPref.getInstance().prefs.getBoolean("key_five_star", false)) {
                    ratingDialog.imv_star.visibility = View.GONE
                    ratingDialog.ll_review.visibility = View.VISIBLE
                    ratingDialog.ll_rate.visibility = View.GONE
                    ratingDialog.ll_btn.visibility = View.GONE
                }

                // Must come before setContentView; Android throws if a window feature is requested
                // after content is added.
                ratingDialog.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                ratingDialog.mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                ratingDialog.mDialog.setContentView(view)

                // Back presses and outside taps cannot close the dialog; only the buttons handled
                // by ratingDialog can.
                ratingDialog.mDialog.setCancelable(false)

                ratingDialog.mDialog.show()

                // All nine clickable views share ratingDialog as their listener.
                view.imv_star1.setOnClickListener(ratingDialog)
                view.imv_star2.setOnClickListener(ratingDialog)
                view.imv_star3.setOnClickListener(ratingDialog)
                view.imv_star4.setOnClickListener(ratingDialog)
                view.imv_star5.setOnClickListener(ratingDialog)
                view.btn_rate.setOnClickListener(ratingDialog)
                view.btn_later.setOnClickListener(ratingDialog)
                view.btn_feedback.setOnClickListener(ratingDialog)
                view.btn_later2.setOnClickListener(ratingDialog)

                // Set after setOnClickListener, because setting a listener makes a view clickable
                // again.
                ratingDialog.btn_rate.isClickable = false

            } else {

                // Rating conditions are not met: an ad with callback code 1 if loaded, else the
                // exit dialog.
                val adsRemove = MyApplication.getInstance()?.isAdLoaded() ?: false

                if (adsRemove) MyApplication.getInstance()?.showAdThen(BackPressCallback(1, this))
                else showExitDialog()
            }

        } else {

            // key_rate_app is non-zero: an ad with callback code 2 if loaded, else the exit
            // dialog.
            val adsRemove = MyApplication.getInstance()?.isAdLoaded() ?: false

            if (adsRemove) MyApplication.getInstance()?.showAdThen(BackPressCallback(2, this))
            else showExitDialog()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == this.requestCode) {
            // Only the first result, READ_EXTERNAL_STORAGE, is checked. An empty or denied result
            // shows a toast instead.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) pendingIntent?.apply {
                startActivity(this)

                // Called right after startActivity so the slide animation applies to that launch.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

                ClickCounter.increase()
            }
            else ToastUtils.createToast(this, getString(R.string.request_permission)).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Comes before setContentView below, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // A loaded ad is shown before the layout is set.
        val adsRemove = MyApplication.getInstance()?.isAdLoaded() ?: false

        if (adsRemove) MyApplication.getInstance()?.showAd()

        setContentView(R.layout.activity_home_new)

        var grantPermiss = true

        permissions.forEach { permiss ->
            if (ContextCompat.checkSelfPermission(this, permiss) != PackageManager.PERMISSION_GRANTED) grantPermiss = false
        }

        // Asks only when a permission is missing; the answer arrives in
        // onRequestPermissionsResult.
        if (!grantPermiss) ActivityCompat.requestPermissions(this, permissions, requestCode)

        val native = MyApplication.getInstance()?.getNativeAd()

        // When a native ad exists, adView replaces img_center; otherwise img_center stays as the
        // layout defines it.
        native?.apply {
            NativeAdHelper.populateNativeAd(this, adView as UnifiedNativeAdView)

            adView.visibility = View.VISIBLE
            img_center.visibility = View.GONE
        }

        // All three tiles share HomeClickListener and differ only by index 0, 1 or 2.
        imgSlideshow.setOnClickListener(HomeClickListener(0, this))
        imgEffect.setOnClickListener(HomeClickListener(1, this))
        myStudio.setOnClickListener(HomeClickListener(2, this))

        // Both the output and the work folders are scanned on every create.
        FileUtils.scanFolder(File(FileUtils.getOutputDir()), this)

        FileUtils.scanFolder(File(FileUtils.getWorkDir()), this)

    }

    /**
     * Builds the exit dialog, showing a native ad in it when one exists and hiding its ad view
     * otherwise. Listeners are attached after show, through views looked up on dialogView. Each
     * listener receives alertDialog.
     */
    fun showExitDialog() {

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null)

        val builder = AlertDialog.Builder(this)

        builder.setView(dialogView)

        val native = MyApplication.getInstance()?.getNativeAd()

        native?.apply {
            NativeAdHelper.populateNativeAd(this, dialogView.adView as UnifiedNativeAdView)

            dialogView.adView.visibility = View.VISIBLE
        } ?: run {
            dialogView.adView.visibility = View.GONE
        }

        val alertDialog = builder.create()

        alertDialog.show()

        dialogView.findViewById<CustomTextView>(R.id.btnOk).setOnClickListener(ExitConfirmListener(this, alertDialog))

        dialogView.findViewById<CustomTextView>(R.id.btnCancel).setOnClickListener(ExitCancelListener(alertDialog))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {

            // These layout flags let content extend under the status and navigation bars without
            // hiding the bars. They are set again each time the window gains focus.
            window?.decorView?.systemUiVisibility = (

                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or

                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or

                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

}
