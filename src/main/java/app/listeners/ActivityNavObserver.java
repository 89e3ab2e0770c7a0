/*
 * Wraps a Kotlin Function1 so that each value given to d is passed to it unchanged. classId, set
 * at construction, only selects a switch branch. Every branch null-checks callback and invokes it
 * with the value, so the result does not depend on classId.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.videoedit.ui.FragmentMusic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavObserver implements androidx.lifecycle.a0_2 {
    /**
     * Values other than 0 to 2 use the default branch, which forwards exactly like the numbered
     * ones.
     */
    public final int classId;
    public final Function1 callback;

    public ActivityNavObserver(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.a0_2
    public final void d(Object obj) {
        switch (this.classId) {
            case 0:
                Function1 tmp0 = this.callback;
                // Throws if callback was stored as null; the constructor does not check it, so the
                // failure comes at the first delivery.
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
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            default:
                Function1 tmp04 = this.callback;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
        }
    }
}
