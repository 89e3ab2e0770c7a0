/*
 * Lets one Kotlin function serve both as the receiver of d and as a task success listener, passing
 * along whatever value arrives. The type code only picks a switch branch in d, and none of the
 * five branches changes the value or the call.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CtvtMyStudio;
import com.calmedor.videomaker.activity.EditVideoActivity;

import app.videoedit.ui.EffectToolFragment2;
import app.videoedit.ui.MusicEditVolume;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements two callback interfaces. onSuccess always forwards directly, and d switches on type, with
 * every branch forwarding the same way.
 */
public final class ObserverEventCallback implements androidx.lifecycle.a0_2, com.google.android.gms.tasks.OnSuccessListener {
    /**
     * Codes 0 to 3 have their own branches, and any other code takes the default.
     */
    public final int type;
    /**
     * Shared by both entry points. If it is null, onSuccess and d throw before calling it.
     */
    public final Function1 callback;

    public ObserverEventCallback(Function1 callback, int value) {
        this.type = value;
        this.callback = callback;
    }

    /**
     * The Play services task calls this on success, with the task result as the value.
     */
    @Override
    public final void onSuccess(Object value) {
        Function1 function = this.callback;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * For example, type 7 takes the default branch and still invokes the callback once with the
     * value.
     */
    @Override
    public final void d(Object value) {
        switch (type) {
            case 0:
                {
                    Function1 function = callback;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 1:
                {
                    Function1 function = callback;
                    int defaultValue = CtvtMyStudio.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 2:
                {
                    Function1 function = callback;
                    int defaultValue = EditVideoActivity.DEFAULT_VALUE;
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
