/*
 * Modal alert built on BaseBindingDialog with an icon, optional title, message, a positive button
 * and an optional negative button. createBinding inflates the alert layout, requires seven views
 * in a fixed order and packs them into an InfoBinding; initViews then fills that binding from the
 * constructor values and attaches throttled handlers. Both handlers dismiss the dialog before
 * calling the optional ButtonListener.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.InfoBinding;
import app.network.check.ViewExtensionsKt;
import app.ui.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MessageDialog extends BaseBindingDialog {
    /**
     * May be null; the handlers test it and just dismiss when it is absent.
     */
    public final ButtonListener callback;
    public final CharSequence message;
    public final String negativeText;
    public final String positiveText;
    /**
     * Only this flag decides the negative button's visibility; supplying negativeText alone does
     * not show it.
     */
    public boolean showNegative;
    public final String title;
    /**
     * Drawable resource ID set on the icon view during initViews.
     */
    public final int iconResId;

    public interface ButtonListener {
        void onNegative();

        void onPositive();
    }

    public MessageDialog(FragmentActivity fragment, int iconResId, String title, CharSequence message, String positiveText, String negativeText, boolean showNegative, ButtonListener callback) {
        super(fragment);
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.showNegative = showNegative;
        this.callback = callback;
    }

    @Override
    public final void initViews() {
        // Assumes getViewBinding yields the InfoBinding built in createBinding; any other type
        // fails this cast.
        InfoBinding binding = (InfoBinding) getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding.footerText, "tvTitle");
        // isBlank treats empty and whitespace-only titles alike, e.g. a title of "  " hides the
        // view while "Note" shows it.
        binding.footerText.setVisibility(StringsKt.isBlank(this.title) ? View.GONE : View.VISIBLE);
        binding.footerText.setText(this.title);
        binding.valueText.setText(this.message);
        binding.icon.setImageResource(this.iconResId);
        // A null positiveText falls back to the dialog_ok string; an empty or blank one is used as
        // given, leaving an empty button label.
        binding.subtitleText.setText(this.positiveText == null ? activity.getString(R.string.dialog_ok) : this.positiveText);
        // Negative text is applied only when non-null and not blank; otherwise the label keeps
        // whatever the layout defines.
        if (!(this.negativeText == null || StringsKt.isBlank(this.negativeText))) {
            binding.titleText.setText(this.negativeText);
        }

        MaterialTextView negativeButton = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(negativeButton, "btnNegative");
        // GONE rather than INVISIBLE, so a hidden negative button takes no space in the layout.
        negativeButton.setVisibility(this.showNegative ? View.VISIBLE : View.GONE);
        MaterialTextView positiveClickTarget = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(positiveClickTarget, "btnPositive");
        final class PositiveClick extends Lambda<Unit> implements Function1<View, Unit> {
            PositiveClick() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Dismissal comes before the callback, so the dialog closes even if no listener is
                // set or the listener throws.
                MessageDialog.this.dismiss();
                ButtonListener listener = MessageDialog.this.callback;
                if (listener != null) {
                    listener.onPositive();
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(positiveClickTarget, new PositiveClick());

        MaterialTextView negativeClickTarget = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(negativeClickTarget, "btnNegative");
        final class NegativeClick extends Lambda<Unit> implements Function1<View, Unit> {
            NegativeClick() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                MessageDialog.this.dismiss();
                ButtonListener listener = MessageDialog.this.callback;
                // Mirror of the positive handler: dismiss, then onNegative when a listener exists.
                if (listener != null) {
                    listener.onNegative();
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(negativeClickTarget, new NegativeClick());
    }

    @Override
    public final ViewBinding createBinding(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Inflated without a parent or attachment; the root travels back inside the returned
        // binding.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_alert, null, false);
        // missingId is advanced before every lookup, so the throw below names the first absent
        // view; e.g. with imgIcon absent the message names imgIcon, and tvMessage and tvTitle are
        // not checked.
        int missingId = R.id.btnNegative;
        MaterialTextView btnNegative = (MaterialTextView) p_2.c(inflate, R.id.btnNegative);
        if (btnNegative != null) {
            missingId = R.id.btnPositive;
            MaterialTextView btnPositive = (MaterialTextView) p_2.c(inflate, R.id.btnPositive);
            if (btnPositive != null) {
                missingId = R.id.centerDivider;
                View centerDivider = p_2.c(inflate, R.id.centerDivider);
                if (centerDivider != null) {
                    missingId = R.id.container;
                    // container must exist, but the binding receives the inflated root cast to
                    // ConstraintLayout, so that root must itself be a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) p_2.c(inflate, R.id.container);
                    if (constraintLayout != null) {
                        missingId = R.id.imgIcon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) p_2.c(inflate, R.id.imgIcon);
                        if (appCompatImageView != null) {
                            missingId = R.id.tvMessage;
                            MaterialTextView tvMessage = (MaterialTextView) p_2.c(inflate, R.id.tvMessage);
                            if (tvMessage != null) {
                                missingId = R.id.tvTitle;
                                MaterialTextView tvTitle = (MaterialTextView) p_2.c(inflate, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new InfoBinding((ConstraintLayout) inflate, btnNegative, btnPositive, centerDivider, appCompatImageView, tvMessage, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name,
        // such as <package>:id/tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
