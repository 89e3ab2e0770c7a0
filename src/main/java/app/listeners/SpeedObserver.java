/*
 * Passes each value that reaches d on to a wrapped one-argument function. Although d switches on
 * the type code across five branches, each branch checks the function and invokes it once, so the
 * code never changes what happens.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;

import app.textedit.EditTextFragment;
import app.videoedit.ui.EffectToolFragment;
import app.videoedit.ui.FrameSelectFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedObserver implements androidx.lifecycle.a0_2 {
    /**
     * Branch selector only; unknown codes fall to the default branch.
     */
    public final int type;
    /**
     * Receives every value. A null function makes d throw before any call.
     */
    public final Function1 callback;

    public SpeedObserver(Function1 callback, int value) {
        this.type = value;
        this.callback = callback;
    }

    /**
     * The value is forwarded as is, null included, and exceptions from the function propagate out
     * of d.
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
                    int defaultValue = SpeedVideoActivity.DEFAULT_VALUE;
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
            case 3:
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
