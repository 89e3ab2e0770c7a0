/*
 * Takes an integer index and has the edit view model apply that slide, using the owning fragment's
 * context. requireContext throws if the fragment is detached.
 */
package app.videoedit.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressChangedLambda extends Lambda implements Function1 {
    public final EditToolFragment owner;

    public ProgressChangedLambda(EditToolFragment editToolFragment) {
        super(1);
        this.owner = editToolFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int iIntValue = ((Number) obj).intValue();
        owner.getViewModel().applySlide(owner.requireContext(), iIntValue);
        return Unit.INSTANCE;
    }
}
