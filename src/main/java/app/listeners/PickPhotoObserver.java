/*
 * Relays each value given to d to a wrapped function of one argument. Four branches are keyed by
 * the type code, yet each performs the same null check and single call, so the result is the same
 * for any code.
 */
package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.textedit.TextAdjustFragment;
import app.videoedit.ui.FragmentMusic;
import app.videoedit.ui.StickerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickPhotoObserver implements androidx.lifecycle.a0_2 {
    public final int type;
    /**
     * Target of every relayed value. It must be non-null, or d throws before the call.
     */
    public final Function1 callback;

    public PickPhotoObserver(Function1 callback, int value) {
        this.type = value;
        this.callback = callback;
    }

    /**
     * A null value is passed on as is, since no branch inspects it.
     */
    @Override
    public final void d(Object value) {
        switch (type) {
            case 0:
                {
                    Function1 function = callback;
                    PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 1:
                {
                    Function1 function = callback;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 2:
                {
                    Function1 function = callback;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            default:
                {
                    Function1 function = callback;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
        }
    }
}
