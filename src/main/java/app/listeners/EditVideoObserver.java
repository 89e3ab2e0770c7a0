/*
 * Forwards each value delivered to d straight to a wrapped one-argument function. The type code
 * picks a switch branch, but all four branches do the same thing, so behaviour never depends on
 * it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExtractAudioActivity;

import app.textedit.TextStickerFragment;
import app.videoedit.ui.EffectToolFragment2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditVideoObserver implements androidx.lifecycle.a0_2 {
    public final int type;
    /**
     * Receives every value. A null callback makes d throw before anything is invoked.
     */
    public final Function1 callback;

    public EditVideoObserver(Function1 callback, int value) {
        this.type = value;
        this.callback = callback;
    }

    /**
     * Any type, including codes outside 0 to 2, reaches a branch that checks the callback and
     * calls it once with the value, which may be null.
     */
    @Override
    public final void d(Object value) {
        switch (type) {
            case 0:
                {
                    Function1 function = callback;
                    int defaultValue = EditVideoActivity.DEFAULT_VALUE;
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
