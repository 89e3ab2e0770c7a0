/*
 * Handles the rename dialog's cancel button. On click it passes the name field to a helper and
 * then dismisses the dialog without calling any callback.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CancelClickListener extends Lambda implements Function1 {
	public final RenameDialog dialog;

	/**
	 * Untyped Kotlin Function1 entry point: it casts the argument to View, runs the typed handler
	 * and returns Unit as the lambda result.
	 */
	@Override
	public final Object invoke(Object view) {
		this.invoke((View) view);
		return Unit.INSTANCE;
	}

	public final void invoke(View it) {
		AppCompatEditText editText = RenameDialog.getBinding(this.dialog).edtName;
		androidx.activity.q_2.f(editText);
		this.dialog.dismiss();
	}

	public CancelClickListener(RenameDialog dialog) {
		// Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
		super(1);
		this.dialog = dialog;
	}
}
