/*
 * Wraps a Kotlin Function1 so that each value given to d reaches it unchanged. classId is fixed at
 * construction and picks a switch branch. Every branch, default included, null-checks callback and
 * invokes it, so the result does not vary with classId.
 */
package app.listeners;

import com.calmedor.videomaker.activity.Setting;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import app.videoedit.ui.EffectFragment;
import app.videoedit.ui.MusicVideoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavObserver implements androidx.lifecycle.a0_2 {
    /**
     * Values other than 0 to 2 use default, which forwards in the same way.
     */
    public final int classId;
    public final kotlin.jvm.functions.Function1 callback;

    public SettingsNavObserver(kotlin.jvm.functions.Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.a0_2
    public final void d(Object obj) {
        switch (this.classId) {
            case 0:
                kotlin.jvm.functions.Function1 tmp0 = this.callback;
                // Throws if callback was stored as null; the constructor does not check it, so the
                // failure comes only at the first delivery.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                kotlin.jvm.functions.Function1 tmp02 = this.callback;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 2:
                kotlin.jvm.functions.Function1 tmp03 = this.callback;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            default:
                kotlin.jvm.functions.Function1 tmp04 = this.callback;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
        }
    }
}
