/*
 * Observer that passes each value given to d to its single Function1. switchId chooses the branch,
 * yet all four branches run the same invoke; only case 0 also reads
 * EditVideoActivity.defaultIndex, into a local that is not kept.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExtractAudioActivity;

import app.textedit.TextStickerFragment;
import app.videoedit.ui.EffectToolFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSwitchObserverThree implements androidx.lifecycle.a0_2 {

    public final int switchId;
    public final Function1 callback;

    @Override
    public final void d(final Object obj) {
        switch (this.switchId) {
            case 0: {
                final Function1 callback = this.callback;
                int defaultIndex = EditVideoActivity.defaultIndex;
                // A null callback fails here with NullPointerException naming $tmp0 when the first
                // value arrives.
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
            case 2: {
                final Function1 callback3 = this.callback;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(obj);
                break;
            }
            default: {
                final Function1 callback4 = this.callback;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(obj);
                break;
            }
        }
    }

    /**
     * The callback comes first and the id second; ids outside 0 to 2 fall to default.
     */
    public MultiSwitchObserverThree(final Function1 function1, final int n) {
        this.switchId = n;
        this.callback = function1;
    }
}
