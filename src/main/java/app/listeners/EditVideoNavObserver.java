/*
 * Passes every value given to d to a stored Kotlin Function1, unchanged. classId is set at
 * construction and selects a switch branch. Each branch, default included, null-checks the
 * callback and invokes it, so classId has no effect on what happens.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.videoedit.ui.StickerListFragment;
import app.videoedit.ui.TextToolFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditVideoNavObserver implements androidx.lifecycle.a0_2 {
    /**
     * Ints other than 0 to 4 take the default branch, which forwards the same way.
     */
    public final int classId;
    /**
     * The constructor does not check for null, so a null callback surfaces only when d is first
     * called.
     */
    public final Function1 callback;

    public EditVideoNavObserver(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.a0_2
    public final void d(Object obj) {
        switch (this.classId) {
            case 0:
                Function1 tmp0 = this.callback;
                // Throws if callback is null; a null value is forwarded without a check.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                Function1 tmp02 = this.callback;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = this.callback;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 3:
                Function1 tmp04 = this.callback;
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 4:
                Function1 tmp05 = this.callback;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            default:
                Function1 tmp06 = this.callback;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
        }
    }
}
