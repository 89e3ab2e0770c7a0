/*
 * Abstract BottomSheetDialog base for the action sheets, passing the context through and defining
 * a zero flags constant.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class ActionSheetBase extends BottomSheetDialog {
   public static final int DEFAULT_FLAGS = 0;

   public ActionSheetBase(Context context) {
        super(context);
    }
}
