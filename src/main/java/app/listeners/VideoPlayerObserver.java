/*
 * Observer that forwards each value given to d to one stored Function1; switchId 0 and every other
 * id run identical code, so the id never changes the outcome.
 */
package app.listeners;

import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import app.videoedit.ui.EffectFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerObserver implements androidx.lifecycle.a0_2 {

    public final int switchId;
    public final Function1 callback;

    @Override
    public final void d(final Object obj) {
        switch (this.switchId) {
            case 0:
                final Function1 callback = this.callback;
                // A null callback fails here with NullPointerException naming $tmp0, only when a
                // value arrives.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                break;
            default:
                final Function1 callback2 = this.callback;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(obj);
                break;
        }
    }

    public VideoPlayerObserver(final Function1 function1, final int n) {
        this.switchId = n;
        this.callback = function1;
    }
}
