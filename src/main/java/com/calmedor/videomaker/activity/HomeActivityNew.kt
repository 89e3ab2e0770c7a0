/*
 * Runs the home screen. It goes fullscreen, asks for the two storage permissions at launch, shows
 * a cached native ad, wires three tiles to other activities and passes the temp and cache folders
 * to StorageUtils.clearFolder each time it is created. The tiles that need storage check the
 * permissions on every tap and ask again if any is missing. Only the studio tile stores its target
 * in pendingIntent, and onRequestPermissionsResult launches that target once the grant comes back.
 * Back presses go through onBackPressed, which chooses between a rate prompt, a full-screen ad and
 * showExitDialog.
 */
package com.calmedor.videomaker.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.calmedor.videomaker.MyApplication
import com.calmedor.videomaker.R
import com.calmedor.videomaker.common.CustomTextView

import java.io.File
import java.util.HashMap

import unnamed.AppFolders
import unnamed.AppPreferences
import unnamed.ExitAdAction
import unnamed.FileTaskThread
import unnamed.NativeAdBinder
import unnamed.PermissionRequest
import unnamed.PermissionStatus
import unnamed.RateDialog
import unnamed.RateDialogCallback
import unnamed.StorageUtils
import unnamed.ToastUtils
import unnamed.ViewIds

class HomeActivityNew : AppCompatActivity() {

    /**
     * Request code passed to every PermissionRequest.request call here. onRequestPermissionsResult
     * reads it as this.requestCode because its own parameter of the same name shadows this field.
     */
    private val requestCode = 1
    /**
     * Every check in this class requires both permissions to be granted. Because of this order,
     * READ comes first in the request and so first in the grant results.
     */
    val permissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Set only by the studio tile. It holds the target between the permission request and its
     * result so that the grant can open it, and it is not cleared after the activity starts.
     */
    private var pendingIntent: Intent? = null

    /**
     * Without both permissions, back goes straight to the exit dialog. Otherwise an unrated app
     * may get the rate prompt, and in every other case a loaded full ad replaces the exit dialog.
     */
    override fun onBackPressed() {
        val hasPermission = permissions.all { PermissionStatus.check(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!hasPermission) {
            showExitDialog()
            return
        }

        if (!AppPreferences.getInstance(this).prefs.getBoolean(AppPreferences.KEY_RATED, false)) {
            // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. A missing last-prompt time reads
            // as 0, so the difference is the whole current epoch time and the rate dialog shows.
            if ((System.currentTimeMillis() - AppPreferences.getInstance(this).prefs.getLong(AppPreferences.KEY_LAST_RATE_PROMPT, 0)) > 30 * 60 * 1000) {
                // The dialog's preferences, dialog object and three buttons are all assigned from
                // here, before the click handlers are attached.
                val rateDialog = RateDialog(this, RateDialogCallback(this))
                rateDialog.appPreferences = AppPreferences.getInstance(rateDialog.context)
                rateDialog.dialog = Dialog(rateDialog.context, R.style.Theme_AppCompat_DayNight_Dialog)
                rateDialog.dialog.setContentView(R.layout.dialog_rate_style2)
                val window: Window = rateDialog.dialog.window!!
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val displayRectangle = Rect()
                val margin = 0
                window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
                // margin is 0, so the width is 90% of the visible display frame. A frame 1080 px
                // wide gives (0 + 1080) * 0.9 = 972 px, and the height follows the content.
                window.setLayout(
                    ((margin * 2 + displayRectangle.width()) * 0.9).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // Back cannot dismiss the dialog, so closing it is left to the button handlers.
                rateDialog.dialog.setCancelable(false)

                rateDialog.btnRate = rateDialog.dialog.findViewById(R.id.btnRate)
                rateDialog.btnNo = rateDialog.dialog.findViewById(R.id.btnNo)
                rateDialog.btnLater = rateDialog.dialog.findViewById(R.id.btnLate)

                rateDialog.btnNo.setOnClickListener(rateDialog::onNoClick)
                rateDialog.btnLater.setOnClickListener(rateDialog::onLaterClick)
                rateDialog.btnRate.setOnClickListener(rateDialog::onRateClick)

                rateDialog.dialog.show()
            } else {
                // A loaded full ad takes the place of the exit dialog. ExitAdAction gets 0 as its
                // first argument on this never-rated path and 1 on the rated path below.
                if (MyApplication.getInstance()?.isFullAdLoaded() == true) {
                    MyApplication.getInstance()?.showFullAd(ExitAdAction(0, this))
                } else {
                    showExitDialog()
                }
            }
        } else {
            if (MyApplication.getInstance()?.isFullAdLoaded() == true) {
                MyApplication.getInstance()?.showFullAd(ExitAdAction(1, this))
            } else {
                showExitDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features are requested before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_home_new)

        // Asks at launch when either permission is missing. The result still goes to
        // onRequestPermissionsResult, but it starts nothing there because pendingIntent is still
        // null.
        val hasPermission = permissions.all { PermissionStatus.check(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!hasPermission) {
            PermissionRequest.request(this, permissions, requestCode)
        }

        // show the cached native ad
        val nativeAd = MyApplication.getInstance()?.getNativeAd()
        if (nativeAd != null) {
            // Fills the ad view and shows it in place of the center image.
            NativeAdBinder.populate(nativeAd, findCachedView<View>(ViewIds.adView) as UnifiedNativeAdView)
            findCachedView<View>(ViewIds.adView)?.visibility = View.VISIBLE
            findCachedView<ImageView>(ViewIds.img_center)?.visibility = View.GONE
        }

        // Action click item
        findCachedView<ConstraintLayout>(ViewIds.imgSlideshow)?.setOnClickListener {
            // Same all-granted test as in onBackPressed, written as a loop that stops at the first
            // missing permission.
            var hasPermission = true
            for (v in permissions) {
                if (PermissionStatus.check(this, v) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false
                    break
                }
            }
            // When a permission is missing, this asks again but sets no pendingIntent, so a grant
            // does not open the photo list and the user must tap the tile again.
            if (!hasPermission) {
                PermissionRequest.request(this, permissions, requestCode)
            } else {
                // API 29 and up open ListPhotoActivity, and older versions open
                // ListPhotoActivity2. Both use the same slide-left animation.
                if (Build.VERSION.SDK_INT >= 29) {
                    val intent = Intent(this, ListPhotoActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                } else {
                    val intent = Intent(this, ListPhotoActivity2::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                }
            }
        }

        // Effects open without any permission check.
        findCachedView<ConstraintLayout>(ViewIds.imgEffect)?.setOnClickListener {
            val intent = Intent(this, ListEffectActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }

        findCachedView<ConstraintLayout>(ViewIds.myStudio)?.setOnClickListener {
            var hasPermission = true
            for (v in permissions) {
                if (PermissionStatus.check(this, v) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false
                    break
                }
            }

            // Both branches store the target. When permission is missing, the grant result opens
            // it; otherwise it opens at once.
            if (!hasPermission) {
                pendingIntent = Intent(this, HomeUserVideoActivity::class.java)
                PermissionRequest.request(this, permissions, requestCode)
            } else {
                pendingIntent = Intent(this, HomeUserVideoActivity::class.java)
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            }
        }

        // Runs on every creation of this activity, including recreation after a configuration
        // change.
        StorageUtils.clearFolder(File(StorageUtils.getTempFolderPath()), this)
        StorageUtils.clearFolder(File(StorageUtils.getCacheFolderPath()), this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            // Only grantResults[0], the READ_EXTERNAL_STORAGE result given the order of
            // permissions, decides success. An empty array, as when the request is interrupted, or
            // a denial of that first permission falls through to the request_permission toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // pendingIntent is assigned only once the studio tile has been tapped. Until then,
                // a grant here starts nothing.
                if (pendingIntent != null) {
                    startActivity(pendingIntent)
                    // Slide-up animation, unlike the slide-left used when the tiles open
                    // activities directly.
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

                    // After the studio opens, each file in the pending folder gets its own
                    // FileTaskThread. All of them start at once, with no ordering between them.
                    if (AppFolders.pendingFolder.exists() && AppFolders.pendingFolder.listFiles().isNotEmpty()) {
                        for (file in AppFolders.pendingFolder.listFiles()) {
                            FileTaskThread(file).start()
                        }
                    }
                }
            } else {
                ToastUtils.makeText(this, getString(R.string.request_permission)).show()
            }
        }
    }

    /**
     * Reapplied each time the window regains focus, for example after a dialog closes. The flags
     * let content lay out under the system bars with a stable layout; they do not hide the bars.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Builds the exit confirmation. The cached native ad is bound into the dialog's ad view when
     * present, and otherwise that view is hidden. OK dismisses the dialog and finishes the
     * activity, while Cancel only dismisses it.
     */
    private fun showExitDialog() {
        val inflater = LayoutInflater.from(this)
        val viewDialog= inflater.inflate(R.layout.dialog_exit_app, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(viewDialog)

        val nativeAd = MyApplication.getInstance()?.getNativeAd()
        if (nativeAd != null) {
            NativeAdBinder.populate(nativeAd, viewDialog.findViewById<View>(ViewIds.adView) as UnifiedNativeAdView)
            viewDialog.findViewById<View>(ViewIds.adView).visibility = View.VISIBLE
        } else {
            viewDialog.findViewById<View>(ViewIds.adView).visibility = View.GONE
        }

        val dialog = builder.create()
        dialog.show()

        viewDialog.findViewById<CustomTextView>(ViewIds.btnOk).setOnClickListener {
            dialog.dismiss()
            finish()
        }

        viewDialog.findViewById<CustomTextView>(ViewIds.btnCancel)
            .setOnClickListener { dialog.dismiss() }
    }

    /**
     * Created on the first lookup. It keeps one entry per id for the activity's lifetime.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks a view up once and keeps it by id
    fun <T : View> findCachedView(id: Int): T? {
        // A view that is not found is stored as null. Because get then returns null, the view is
        // searched for again on the next call. The cast to T is unchecked, so asking for the same
        // id with another type fails where the result is used.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val view = viewCache!![id]
        if (view != null) {
            return view as T
        }
        val viewNew = findViewById<T>(id)
        viewCache!![id] = viewNew
        return viewNew
    }

}
