/*
 * Hands each value received in d to a wrapped one-argument function. The type code picks among
 * five switch branches, all of which null-check the function and call it once with the value, so
 * every code gives the same result.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.Setting;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import app.videoedit.ui.EffectToolFragment;
import app.videoedit.ui.MusicVideoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver implements androidx.lifecycle.a0_2 {
    /**
     * Codes 0 to 3 have dedicated branches and every other code uses the default. No branch alters
     * the value.
     */
    public final int type;
    /**
     * Must not be null, because each branch checks it and throws before the call.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public SettingsObserver(kotlin.jvm.functions.Function1 callback, int value) {
        this.type = value;
        this.callback = callback;
    }

    /**
     * The value, possibly null, reaches the function untouched, and anything the function throws
     * escapes d.
     */
    @Override
    public final void d(Object value) {
        switch (type) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 function = callback;
                    int defaultValue = EditVideoActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function1 function = callback;
                    int defaultValue = Setting.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 2:
                {
                    kotlin.jvm.functions.Function1 function = callback;
                    int defaultValue = VideoPlayerCtvt.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 3:
                {
                    kotlin.jvm.functions.Function1 function = callback;
                    int defaultValue = EffectToolFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 function = callback;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
        }
    }
}
