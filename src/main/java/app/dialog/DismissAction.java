/*
 * Click handler for DetailsDialog's OK button: it checks that the clicked view is non-null, then
 * dismisses the dialog and returns Unit.
 */
package app.dialog;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

   public final class DismissAction extends Lambda implements Function1 {
       
        public final DetailsDialog dialog;

        
        public DismissAction(DetailsDialog dialog) {
            super(1);
            this.dialog = dialog;
        }
        
        public final Object invoke(Object obj) {
            // A null view throws before the dismiss call is reached.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
