/*
 * Builds a confirm dialog from a title, an optional subtitle and two buttons: initView inflates
 * the layout and wraps its views in a binding, then the init block fills in the texts and attaches
 * a click action to each button, each action given this dialog. The init block reads binding,
 * which only initView assigns, so initView has to run before it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonTextPanelBinding
import app.binding.TwoButtonBinding
import app.network.check.setThrottledClickListener
import com.calmedor.videomaker.R

class ConfirmDialog(
    context: Context,
    title: String,
    subtitle: String,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: (() -> Unit)?,
) : BaseDialog(context) {

    lateinit var binding: ButtonTextPanelBinding

    init {
        // An empty subtitle hides its text view so it takes no space; the text is still assigned
        // either way.
        if (subtitle.isEmpty()) {
            binding.subtitleText.visibility = View.GONE
        }
        binding.subtitleText.text = subtitle
        binding.titleText.text = title
        binding.buttonPanel.firstButton.setThrottledClickListener { ConfirmAction(this).invoke(it) }
        binding.buttonPanel.secondButton.setThrottledClickListener { CancelAction(this).invoke(it) }
    }

    override fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null, false)
        // id, and inside the panel buttonId, are moved forward before each lookup, so whichever
        // throw is reached names the first view that came back null.
        var id = R.id.iclButton
        val buttonView = androidx.activity.p_2.c(view, R.id.iclButton)
        if (buttonView != null) {
            var buttonId = R.id.btnCancel
            val cancelButton = androidx.activity.p_2.c(buttonView, R.id.btnCancel) as AppCompatButton?
            if (cancelButton != null) {
                buttonId = R.id.btnOk
                val okButton = androidx.activity.p_2.c(buttonView, R.id.btnOk) as AppCompatButton?
                if (okButton != null) {
                    val buttonPanel = TwoButtonBinding(buttonView as ConstraintLayout, cancelButton, okButton)
                    id = R.id.tvMessage
                    val messageText = androidx.activity.p_2.c(view, R.id.tvMessage) as TextView?
                    if (messageText != null) {
                        id = R.id.tvTitle
                        val titleText = androidx.activity.p_2.c(view, R.id.tvTitle) as TextView?
                        if (titleText != null) {
                            val layout = view as ConstraintLayout
                            binding = ButtonTextPanelBinding(layout, buttonPanel, messageText, titleText)
                            setContentView(layout)
                            return
                        }
                    }
                    // Reached when tvMessage or tvTitle is null; id then holds the one that
                    // failed.
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
                }
            }
            // A missing cancel or ok button is reported through the button panel's resources, with
            // buttonId naming it.
            throw NullPointerException("Missing required view with ID: ${buttonView.resources.getResourceName(buttonId)}")
        }
        // Only reached when the iclButton panel itself is null, so id still names it.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
