package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.textedit.TextAdjustFragment;
import app.videoedit.ui.EffectFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The target is cast to Function1 in d. (R8 had also merged ExoPlayer's own playback-state listener
 * event into this class; the library holds that, so it is not repeated here.)
 */
public final class ObserverCallback implements androidx.lifecycle.a0_2 {
    public final int type;
    public final Object target;

    public ObserverCallback(Object target, int value) {
        this.type = value;
        this.target = target;
    }

    @Override
    public final void d(Object value) {
        // Any type other than 0 or 1 uses the default branch.
        switch (type) {
            case 0:
                {
                    Function1 function = (Function1) target;
                    PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 1:
                {
                    Function1 function = (Function1) target;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            default:
                {
                    Function1 function = (Function1) target;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
        }
    }
}
