/*
 * Dialog for renaming a media item. createBinding inflates the layout and checks every required
 * view. initViews fills the field with the item's current title, raises the keyboard after a
 * delay, and attaches the clear, cancel and OK handlers. The cancel and OK handlers are separate
 * classes that reach the binding through getBinding and report problems through showError. Results
 * leave through two callbacks: onRenamed receives the bare new name, and onDone is called after
 * the dialog itself has renamed the file.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;

import app.binding.DialogRenameBinding;
import app.listeners2.SaveClickListener;
import app.network.check.ViewExtensionsKt;
import app.ui.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenameDialog extends BaseBindingDialog {

	public static final int DEFAULT_VALUE = 0;

	public final AppMediaItem mediaItem;
	public final le.a_2<Unit> onDone;
	public final Function1<String, Unit> onRenamed;

	public RenameDialog(androidx.fragment.app.FragmentActivity activity,
						AppMediaItem mediaItem,
						le.a_2<Unit> onDone,
						Function1<? super String, Unit> onRenamed) {

		super(activity);
		this.mediaItem = mediaItem;
		this.onDone = onDone;
		// The wildcard type is narrowed by an unchecked cast; the callback is only ever invoked
		// with a String.
		this.onRenamed = (Function1<String, Unit>) onRenamed;
	}

	@Override
	public final r1.a_2 createBinding(Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rename, null, false);
		// Holds the ID of the view being looked up at each step; a failed lookup breaks out and
		// this ID is named in the exception.
		int missingId;

		// Every required child is looked up; the first missing one is reported below
		lookup:
		{
			missingId = R.id.btnCancel;
			MaterialTextView btnCancel = (MaterialTextView) androidx.activity.p_2.c(view, R.id.btnCancel);
			if (btnCancel == null) {
				break lookup;
			}

			missingId = R.id.btn_clear;
			AppCompatImageView btnClear = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_clear);
			if (btnClear == null) {
				break lookup;
			}

			missingId = R.id.btnOk;
			MaterialTextView btnOk = (MaterialTextView) androidx.activity.p_2.c(view, R.id.btnOk);
			if (btnOk == null) {
				break lookup;
			}

			missingId = R.id.centerDivider;
			View centerDivider = androidx.activity.p_2.c(view, R.id.centerDivider);
			if (centerDivider == null) {
				break lookup;
			}

			missingId = R.id.container;
			if ((ConstraintLayout) androidx.activity.p_2.c(view, R.id.container) == null) {
				break lookup;
			}

			missingId = R.id.edtName;
			AppCompatEditText edtName = (AppCompatEditText) androidx.activity.p_2.c(view, R.id.edtName);
			if (edtName == null) {
				break lookup;
			}

			missingId = R.id.imgIcon;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.imgIcon) == null) {
				break lookup;
			}

			missingId = R.id.layoutEditText;
			if ((LinearLayout) androidx.activity.p_2.c(view, R.id.layoutEditText) == null) {
				break lookup;
			}

			missingId = R.id.tvErrorMessage;
			MaterialTextView tvErrorMessage = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvErrorMessage);
			if (tvErrorMessage == null) {
				break lookup;
			}

			missingId = R.id.tvTitle;
			if ((MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitle) == null) {
				break lookup;
			}

			// The root is cast to ConstraintLayout; the container, icon, layoutEditText and title
			// are only checked, not kept in the binding.
			return new DialogRenameBinding((ConstraintLayout) view, btnCancel, btnClear, btnOk, centerDivider,
					edtName, tvErrorMessage);
		}

		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initViews() {
		DialogRenameBinding binding = (DialogRenameBinding) this.getViewBinding();

		AppCompatEditText editText = binding.edtName;

		// The focus request and soft keyboard are deferred by 500 ms and posted on an animation
		// frame, so they run after setup rather than during it.
		editText.postOnAnimationDelayed(() -> {
			editText.requestFocus();
			((android.view.inputmethod.InputMethodManager) editText.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
		}, 500L);

		String title = this.mediaItem.getTitle();

		// A null title becomes an empty string, so the field starts blank.
		if (title == null) {
			title = "";
		}

		binding.edtName.setText(title);

		binding.btnClear.setOnClickListener(new SaveClickListener(this, 6));

		// The cancel and OK handlers are attached through the throttled click helper and each
		// holds this dialog.
		ViewExtensionsKt.setThrottledClickListener(binding.btnCancel, new CancelClickListener(this));

		ViewExtensionsKt.setThrottledClickListener(binding.btnOk, new RenameConfirmListener(this));
	}

	/**
	 * Sets a string resource on the error view; nothing here clears it, so an earlier message
	 * stays until it is replaced.
	 */
	public final void showError(int resId) {
		DialogRenameBinding binding = (DialogRenameBinding) this.getViewBinding();
		binding.tvErrorMessage.setText(resId);
	}

	/**
	 * Static accessor the listener classes use to reach the typed binding; it is usable only after
	 * the binding has been created.
	 */
	public static final DialogRenameBinding getBinding(RenameDialog dialog) {
		return (DialogRenameBinding) dialog.getViewBinding();
	}
}
