/*
 * Shows a dialog with an icon, an optional title, a message and one or two buttons, and reports
 * which button was pressed to an optional listener. The constructor only stores the settings.
 * createBinding inflates the layout and checks that its views exist, and initViews copies the
 * stored settings onto those views and wires the clicks. Either button dismisses the dialog before
 * the listener is called, while the back key dismisses with no callback at all.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.DialogRateBinding;
import app.network.check.ViewExtensionsKt;
import app.ui.BaseBindingDialog;
import kotlin.Unit;

public final class RateDialog extends BaseBindingDialog {

	public static final int DEFAULT_VALUE = 0;

	public final int iconRes;
	public final String title;
	public final CharSequence message;
	public final String positiveText;
	public final String negativeText;
	public final RateDialogListener listener;
	public boolean showNegative;

	public RateDialog(androidx.fragment.app.FragmentActivity activity,
					  int iconRes,
					  String title,
					  CharSequence message,
					  String positiveText,
					  String negativeText,
					  boolean showNegative,
					  RateDialogListener listener) {

		super(activity);
		this.iconRes = iconRes;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.showNegative = showNegative;
		this.listener = listener;
	}

	/**
	 * Back only dismisses, so neither listener method runs and the caller gets no notice of this
	 * way of closing.
	 */
	@Override
	public final void onBackPressed() {
		this.dismiss();
	}

	@Override
	public final r1.a_2 createBinding(Activity activity) {
		// The layout is inflated with no parent and not attached, so its root view is returned on
		// its own.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null, false);
		// Holds the ID of the view being looked up at each step; when a lookup fails, this is the
		// ID named in the exception.
		int missingId;

		// Every required child is looked up; the first missing one is reported below
		lookup:
		{
			missingId = R.id.btnNegative;
			MaterialButton btnNegative = (MaterialButton) androidx.activity.p_2.c(view, R.id.btnNegative);
			if (btnNegative == null) {
				break lookup;
			}

			missingId = R.id.btnPositive;
			MaterialButton btnPositive = (MaterialButton) androidx.activity.p_2.c(view, R.id.btnPositive);
			if (btnPositive == null) {
				break lookup;
			}

			// The star images, container, hand icon and star message are only checked for
			// presence; the binding keeps none of them.
			missingId = R.id.btn_star_1;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_star_1) == null) {
				break lookup;
			}

			missingId = R.id.btn_star_2;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_star_2) == null) {
				break lookup;
			}

			missingId = R.id.btn_star_3;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_star_3) == null) {
				break lookup;
			}

			missingId = R.id.btn_star_4;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_star_4) == null) {
				break lookup;
			}

			missingId = R.id.btn_star_5;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.btn_star_5) == null) {
				break lookup;
			}

			missingId = R.id.container;
			if ((ConstraintLayout) androidx.activity.p_2.c(view, R.id.container) == null) {
				break lookup;
			}

			missingId = R.id.icHand;
			if ((AppCompatImageView) androidx.activity.p_2.c(view, R.id.icHand) == null) {
				break lookup;
			}

			missingId = R.id.imgIcon;
			AppCompatImageView imgIcon = (AppCompatImageView) androidx.activity.p_2.c(view, R.id.imgIcon);
			if (imgIcon == null) {
				break lookup;
			}

			// The inflated root is the dialog layout and is passed twice below, once as the
			// binding root and once as layoutDialog.
			ConstraintLayout layoutDialog = (ConstraintLayout) view;

			missingId = R.id.tvMessage;
			MaterialTextView tvMessage = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvMessage);
			if (tvMessage == null) {
				break lookup;
			}

			missingId = R.id.tvStarMessage;
			if ((MaterialTextView) androidx.activity.p_2.c(view, R.id.tvStarMessage) == null) {
				break lookup;
			}

			missingId = R.id.tvTitle;
			MaterialTextView tvTitle = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitle);
			if (tvTitle == null) {
				break lookup;
			}

			return new DialogRateBinding(layoutDialog, btnNegative, btnPositive, imgIcon, layoutDialog,
					tvMessage, tvTitle);
		}

		// This point is reached only through a break; getResourceName turns the numeric ID into
		// its resource name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initViews() {
		DialogRateBinding binding = (DialogRateBinding) this.getViewBinding();

		// The title view is hidden when the helper check on title is true, but setText still runs,
		// so a hidden view still holds the value.
		binding.tvTitle.setVisibility(!ue.n_2.x(this.title)
				? View.VISIBLE : View.GONE);

		binding.tvTitle.setText(this.title);
		binding.tvMessage.setText(this.message);
		binding.imgIcon.setImageResource(this.iconRes);
		// A null positiveText falls back to the dialog_ok string; any other value, even an empty
		// one, is used as it is.
		binding.btnPositive.setText(this.positiveText != null
				? this.positiveText : activity.getString(R.string.dialog_ok));

		// The negative label is replaced only when negativeText is non-null and the helper check
		// is false; otherwise the label from the layout stays. Visibility depends on showNegative
		// alone, so the button can appear with that default label.
		boolean nullOrEmpty = this.negativeText == null ||
				ue.n_2.x(this.negativeText);

		if (!nullOrEmpty) {
			binding.btnNegative.setText(this.negativeText);
		}

		binding.btnNegative.setVisibility(this.showNegative
				? View.VISIBLE : View.GONE);

		// Dismiss runs before the callback, so anything the listener opens appears after this
		// dialog has been closed; the lambda returns Unit because it is a Kotlin function.
		ViewExtensionsKt.setThrottledClickListener(binding.btnPositive, view -> {
			this.dismiss();

			if(this.listener != null) {
				this.listener.onPositiveClick();
			}

			return Unit.INSTANCE;
		});

		ViewExtensionsKt.setThrottledClickListener(binding.btnNegative, view -> {
			this.dismiss();

			if(this.listener != null) {
				this.listener.onNegativeClick();
			}

			return Unit.INSTANCE;
		});

		// A listener that does nothing makes the root clickable, so taps on the dialog body are
		// consumed and have no effect.
		binding.layoutDialog.setOnClickListener(ClickNoOp.INSTANCE);
	}

	/**
	 * Callbacks for the two buttons; each one fires after the dialog has already been dismissed.
	 */
	public interface RateDialogListener {

		void onPositiveClick();

		void onNegativeClick();
	}
}
