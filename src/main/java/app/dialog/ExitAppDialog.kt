/*
 * Shows a bottom sheet asking whether to leave the app: onCreate makes it non-cancelable, inflates
 * the layout, checks that all five required views exist, binds the two buttons and the ad frame,
 * installs a key listener and wires the buttons. One button only closes the sheet, the other also
 * finishes the owning activity.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.binding.DualButtonFrameBinding
import app.network.check.setThrottledClickListener
import com.calmedor.videomaker.R

class ExitAppDialog(@JvmField val activity: AppCompatActivity) :
    BottomSheetDialog(activity) {

    lateinit var binding: DualButtonFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both cancel paths off, the sheet closes only through its buttons, dismiss calls or
        // what the key listener does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_exit_app, null, false)
        var id = R.id.btnExit
        val exitButton = androidx.activity.p_2.c(view, R.id.btnExit) as MaterialButton?
        if (exitButton != null) {
            id = R.id.btnStay
            val stayButton = androidx.activity.p_2.c(view, R.id.btnStay) as MaterialButton?
            if (stayButton != null) {
                id = R.id.native_ads
                val nativeAds = androidx.activity.p_2.c(view, R.id.native_ads) as FrameLayout?
                if (nativeAds != null) {
                    id = R.id.tvMessage
                    // tvMessage and tvTitle are checked for presence only; they are not kept in
                    // the binding.
                    if (androidx.activity.p_2.c(view, R.id.tvMessage) as MaterialTextView? != null) {
                        id = R.id.tvTitle
                        if (androidx.activity.p_2.c(view, R.id.tvTitle) as MaterialTextView? != null) {
                            val layout = view as ConstraintLayout
                            binding = DualButtonFrameBinding(layout, exitButton, stayButton, nativeAds)

                            setContentView(layout)

                            setOnKeyListener(BackKeyListener(this))

                            binding.rightButton.setThrottledClickListener { dismiss() }
                            binding.leftButton.setThrottledClickListener {
                                // Dismissing before finish closes the dialog window while its
                                // activity is still alive.
                                dismiss()
                                activity.finish()
                            }
                            return
                        }
                    }
                }
            }
        }
        // id names the first required view that came back null.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

}
