/*
 * Base for dialogs built from a view binding. onCreate creates the binding, sets its root as
 * content and calls initViews, then makes the window transparent, full width, wrap-content high
 * and centred. Subclasses supply createBinding and initViews and reach views through
 * getViewBinding. When the dialog leaves its window, the binding field is cleared and every
 * message queued on handler is dropped.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.calmedor.videomaker.app.OurApplication

abstract class BaseBindingDialog<VB : ViewBinding>(@JvmField val activity: FragmentActivity) : Dialog(activity) {

    var binding: VB? = null

    abstract fun initViews()

    abstract fun createBinding(activity: Activity): VB

    /**
     * Caches the first binding read. Calling getViewBinding before onCreate throws, and after
     * binding is cleared it still returns that first object.
     */
    private val lazyBinding: VB by lazy {
        binding!!
    }

    val handler = Handler(Looper.getMainLooper())

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Must be assigned before setContentView and initViews, because both read it through
        // getViewBinding.
        binding = createBinding(activity)
        setContentView(getViewBinding().root)
        initViews()
        window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // With density 2.75 and widthPixels 1080, the margin below is 16 × 2.75 / 1080 ≈
            // 0.041.
            val wmlp = window.attributes
            // 16dp expressed as a fraction of the display width.
            wmlp.horizontalMargin = 16 * OurApplication.appContext!!.resources.displayMetrics.let { it.density / it.widthPixels }
            val displayMetrics = DisplayMetrics()
            (window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            // Writing the attributes back is what applies the changed margin to the window.
            window.attributes = wmlp
            window.setGravity(Gravity.CENTER)
        }
    }

    fun getViewBinding(): VB = lazyBinding

    /**
     * Removing every pending callback here stops posted work from running after the binding is
     * nulled.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
        handler.removeCallbacksAndMessages(null)
    }
}
