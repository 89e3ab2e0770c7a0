/*
 * Forwards every value handed to d() straight to a Kotlin one-argument function. Each branch of
 * the switch does the same thing: it checks that the callback is not null and invokes it. So any
 * type, including values outside the listed cases, behaves alike.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.textedit.TextAdjustFragment;
import app.videoedit.ui.FragmentMusic;
import app.videoedit.ui.StickerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Passes each observed value on to the callback; the type tells which screen created it. */
public final class ObserverAdapter implements androidx.lifecycle.a0_2 {

    /**
     * Any int is accepted; values other than 0 to 4 take the default branch, which forwards just
     * as the others do.
     */
    public final int type;

    /**
     * A raw Function1, so the value reaches it unchecked, and the callback must accept whatever
     * type the observed source emits.
     */
    public final Function1 callback;

    public ObserverAdapter(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void d(Object value) {
        switch (this.type){
            case 0:
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Only the callback is null-checked; a null value is passed through as is.
                function1.invoke(value);
                break;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(value);
                break;
            case 2:
                Function1 function13 = this.callback;
                PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(value);
                break;
            case 3:
                Function1 function14 = this.callback;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(value);
                break;
            case 4:
                Function1 function15 = this.callback;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(value);
                break;
            default:
                Function1 function16 = this.callback;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(value);
                break;
        }
    }
}
