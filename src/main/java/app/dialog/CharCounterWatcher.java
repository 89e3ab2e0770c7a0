/*
 * Keeps an EnterTextDialog's inputText and pendingText in step with its edit field, and after each
 * change shows a character counter out of 300.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SearchBarBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class CharCounterWatcher implements TextWatcher {
    public final EnterTextDialog dialog;

    public CharCounterWatcher(EnterTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // A null Editable counts as empty text, giving a counter of 0/300.
        this.dialog.inputText = (s != null) ? s.toString() : "";
        this.dialog.pendingText = this.dialog.inputText;
        
        SearchBarBinding2 binding = this.dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Shows the length against 300, so 12 characters show 12/300; nothing here stops input
        // beyond 300.
        binding.hintText.setText(this.dialog.inputText.length() + "/300");
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
