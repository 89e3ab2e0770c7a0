/*
 * Observer that passes each value given to d straight to its stored Function1. Ids 0, 1 and any
 * other value run the same invoke, so switchId only selects among identical branches; nothing is
 * created here.
 */
package app.listeners;

import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import app.textedit.TextAdjustFragment;
import app.videoedit.ui.EffectFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerObserverFactory implements androidx.lifecycle.a0_2 {

    public final int switchId;
    public final Function1 callback;

    /**
     * No null check happens at construction; a null callback is reported only when d first runs.
     */
    public VideoPlayerObserverFactory(final Function1 callback, final int switchId) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final void d(final Object obj) {
        switch (this.switchId) {
            case 0: {
                final Function1 callback = this.callback;
                // checkNotNullParameter throws NullPointerException with $tmp0 before invoke is
                // reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                break;
            }
            case 1: {
                final Function1 callback2 = this.callback;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(obj);
                break;
            }
            default: {
                final Function1 callback3 = this.callback;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(obj);
                break;
            }
        }
    }
}
