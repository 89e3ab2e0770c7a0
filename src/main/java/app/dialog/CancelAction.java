/*
 * Click handler for a ConfirmDialog button that dismisses the dialog and then runs the dialog's
 * onConfirm callback if one is set.
 */
package app.dialog;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

    public final class CancelAction extends Lambda implements Function1 {
              
        public final ConfirmDialog dialog;
            public CancelAction(ConfirmDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        
        public final Object invoke(Object obj) {
            // The clicked view is only null-checked; a null argument throws, and otherwise the
            // view plays no part.
            View it = (View) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            final ConfirmDialog confirmDialog = dialog;
            confirmDialog.dismiss();
            kotlin.jvm.functions.Function0<kotlin.Unit> runnable = confirmDialog.onConfirm;
            if (runnable != null) {
                runnable.invoke();
            }
            return Unit.INSTANCE;
        }
    }
