/*
 * Shows a text entry dialog with a character counter out of 300: initView inflates the layout and
 * builds the binding, then the init block focuses the field, toggles the soft keyboard, schedules
 * a simulated tap, pre-fills any given text and attaches the icon listeners and a text watcher.
 * The init block reads binding, so initView has to run before it. getLines is a separate helper
 * that splits a TextView's laid-out text into its visual lines.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SearchBarBinding2
import app.core.extension.runOnMainAfterDelay
import app.listener.IndexedClickListener
import com.calmedor.videomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EnterTextDialog(
    context: Context,
    @JvmField var inputText: String,
    val onConfirm: (String, String) -> Unit,
    val callbackCancel: () -> Unit
) : BaseDialog(context) {

    lateinit var binding: SearchBarBinding2
    @JvmField var pendingText: String = ""

    init {
        binding.searchInput.requestFocus()
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            2,
            0
        )
        // launches the fake tap on the field on a new coroutine scope after a 100 ms delay
        CoroutineScope(Dispatchers.IO).runOnMainAfterDelay(100L) { SimulateTouchCoroutine(this@EnterTextDialog, null).invoke(null) }
        // An empty inputText leaves the field blank; otherwise the text is set and the cursor is
        // moved to its end 100 ms later through a posted runnable.
        if (inputText.isNotEmpty()) {
            binding.searchInput.requestFocus()
            binding.searchInput.setText(inputText, TextView.BufferType.EDITABLE)
            binding.searchInput.postDelayed({ binding.searchInput.setSelection(binding.searchInput.length()) }, 100L)
        }
        // The shown count caps at 300: for example 12 characters show 12/300, while 450 show
        // 300/300.
        binding.hintText.text = "${if (inputText.length <= 300) inputText.length else 300}/300"
        binding.leftIcon.setOnClickListener(IndexedClickListener(this, 4))
        binding.rightIcon.setOnClickListener(IndexedClickListener(this, 5))
        binding.searchInput.addTextChangedListener(CharCounterWatcher(this))
    }

    override fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_enter_text, null, false)
        var id = R.id.btnClose
        val closeButton = androidx.activity.p_2.c(view, R.id.btnClose) as ImageView?
        if (closeButton != null) {
            id = R.id.btnSave
            val saveButton = androidx.activity.p_2.c(view, R.id.btnSave) as ImageView?
            if (saveButton != null) {
                id = R.id.edtEnterText
                val editText = androidx.activity.p_2.c(view, R.id.edtEnterText) as AppCompatEditText?
                if (editText != null) {
                    id = R.id.tvCountEditText
                    val countText = androidx.activity.p_2.c(view, R.id.tvCountEditText) as AppCompatTextView?
                    if (countText != null) {
                        val layout = view as ConstraintLayout
                        binding = SearchBarBinding2(layout, closeButton, saveButton, editText, countText)
                        setContentView(layout)
                        setCancelable(true)
                        return
                    }
                }
            }
        }
        // Single exit for any missing view; id names the last lookup attempted, which is the one
        // that failed.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Walks the layout's lines using each line's end offset as the next line's start, so the
     * pieces cover the text with no gaps; for example six characters wrapped into lines ending at
     * 3 and 6 give two three-character strings. Returns an empty list when the view has no layout
     * yet.
     */
    fun getLines(textView: TextView): List<String> {
        val result = mutableListOf<String>()
        val layout = textView.layout
        if (layout != null) {
            val lineCount = layout.lineCount
            val text = layout.text
            var lineStart = 0
            for (i in 0 until lineCount) {
                val lineEnd = layout.getLineEnd(i)
                result.add(text.subSequence(lineStart, lineEnd).toString())
                lineStart = lineEnd
            }
        }
        return result
    }


}
