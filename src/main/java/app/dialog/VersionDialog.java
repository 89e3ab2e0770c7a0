/*
 * Small dialog showing a version line and one button that closes it. createBinding inflates the
 * version layout, requires six views in order and keeps the root, the button and the first message
 * view in a ButtonTextBinding; initViews writes the formatted version text and attaches a
 * throttled dismiss handler.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import java.util.Arrays;

import app.binding.ButtonTextBinding;
import app.network.check.ViewExtensionsKt;
import app.ui.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VersionDialog extends BaseBindingDialog {
    public VersionDialog(FragmentActivity fragment) {
        super(fragment);
    }

    @Override
    public final void initViews() {
        // Relies on getViewBinding returning the ButtonTextBinding created below; any other type
        // fails the cast.
        ButtonTextBinding binding = (ButtonTextBinding) getViewBinding();
        TextView textView = binding.textView;
        String string = activity.getString(R.string.version);
        // Arrays.copyOf just copies the two-element argument array for the varargs call; the text
        // reads "label: version", e.g. a label of "Version" gives "Version: " followed by the
        // fixed string.
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{string, "2.2.2"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        MaterialButton materialButton = binding.button;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnAction");
        final class DismissClick extends Lambda<Unit> implements Function1<View, Unit> {
            DismissClick() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The only action is closing the dialog; no callback is notified.
                VersionDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setThrottledClickListener(materialButton, new DismissClick());
    }

    @Override
    public final ViewBinding createBinding(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Inflated with no parent; the binding carries the root back to the caller.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_version_information, null, false);
        // missingId moves ahead of each lookup so the exception names the first absent view; e.g.
        // if tvMessage2 is absent, tvTitle is never checked.
        int missingId = R.id.btnAction;
        MaterialButton materialButton = (MaterialButton) p_2.c(inflate, R.id.btnAction);
        if (materialButton != null) {
            missingId = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) p_2.c(inflate, R.id.container);
            if (constraintLayout != null) {
                missingId = R.id.imgIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) p_2.c(inflate, R.id.imgIcon);
                if (appCompatImageView != null) {
                    missingId = R.id.tvMessage1;
                    MaterialTextView materialTextView = (MaterialTextView) p_2.c(inflate, R.id.tvMessage1);
                    if (materialTextView != null) {
                        missingId = R.id.tvMessage2;
                        MaterialTextView materialTextView2 = (MaterialTextView) p_2.c(inflate, R.id.tvMessage2);
                        if (materialTextView2 != null) {
                            missingId = R.id.tvTitle;
                            MaterialTextView materialTextView3 = (MaterialTextView) p_2.c(inflate, R.id.tvTitle);
                            if (materialTextView3 != null) {
                                // Container, icon, second message and title only have to exist;
                                // the binding keeps just the root, the button and the first
                                // message view.
                                return new ButtonTextBinding((ConstraintLayout) inflate, materialButton, materialTextView);
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required view is absent, carrying the full resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
