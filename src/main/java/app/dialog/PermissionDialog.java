/*
 * Dialog with a single action button that runs the supplied onGrant callback and then closes.
 * createBinding inflates the permission layout and requires six views to be present, but keeps
 * only the root and the button in a SingleButtonBinding. initViews wires that button to the
 * callback.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.SingleButtonBinding;

import app.network.check.ViewExtensionsKt;

import app.ui.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseBindingDialog {
    /**
     * Callback invoked on each button click; the constructor does not check it for null, so a null
     * value fails only when the button is clicked.
     */
    public final le.a_2<Unit> onGrant;

    @Override
    public final r1.a_2 createBinding(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_grant, null, false);
        // Each id is stored in i before its lookup, so the exception below names the first view
        // found missing; the message views and the title are checked even though the binding does
        // not hold them.
        int i = R.id.btnAction;
        MaterialButton button = (MaterialButton) androidx.activity.p_2.c(view, R.id.btnAction);
        if (button != null) {
            i = R.id.container;
            ConstraintLayout container = (ConstraintLayout) androidx.activity.p_2.c(view, R.id.container);
            if (container != null) {
                i = R.id.tvMessage1;
                MaterialTextView tvMessage1 = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvMessage1);
                if (tvMessage1 != null) {
                    i = R.id.tvMessage2;
                    MaterialTextView tvMessage2 = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvMessage2);
                    if (tvMessage2 != null) {
                        i = R.id.tvMessage3;
                        MaterialTextView tvMessage3 = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvMessage3);
                        if (tvMessage3 != null) {
                            i = R.id.tvTitle;
                            MaterialTextView tvTitle = (MaterialTextView) androidx.activity.p_2.c(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                return new SingleButtonBinding((ConstraintLayout) view, button);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public PermissionDialog(androidx.fragment.app.FragmentActivity activity, le.a_2<Unit> onGrant) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onGrant = onGrant;
    }

    @Override
    public final void initViews() {
        // The cast throws ClassCastException unless getViewBinding returns a SingleButtonBinding,
        // such as the one createBinding builds.
        MaterialButton buttonInternal = ((SingleButtonBinding) getViewBinding()).button;
        Intrinsics.checkNotNullExpressionValue(buttonInternal, "binding.btnAction");
        
        // Local class that captures the enclosing dialog, so each click reaches this instance's
        // onGrant and dismiss.
        final class ConfirmClickAction extends Lambda implements Function1 {
            
            ConfirmClickAction() {
                super(1);
            }

           
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The callback runs before dismiss; if it throws, dismiss is not reached and the
                // dialog stays open.
                PermissionDialog.this.onGrant.c();
                PermissionDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }

        // A new listener is built on each initViews call and attached to the action button.
        ViewExtensionsKt.setThrottledClickListener(buttonInternal, (Function1) (new ConfirmClickAction()));
    }
}
