/*
 * A one-argument suspendable task that adds a bitmap as a thumbnail to a DurationOperatorView.
 * invoke takes a Continuation and uses a to make a fresh copy holding the same view and bitmap. It
 * then runs that copy's o with Unit, which performs the single addThumbnail call and returns Unit.
 */
package app.sticker;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.ResultKt;

import com.calmedor.videomaker.customview.DurationOperatorView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import fe.h_2;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.calmedor.videomaker.fragment.sticker.DurationStickerFrgmn$initView$2$1$1", f = "DurationStickerFrgmn.kt", l = {}, m = "invokeSuspend")
public final class DurationBitmapContinuation extends h_2 implements Function1 {
    public final Bitmap $bitmap;
    public final DurationOperatorView $this_with;

    public DurationBitmapContinuation(DurationOperatorView durationOperatorView, Bitmap bitmap, Continuation<? super DurationBitmapContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.$this_with = durationOperatorView;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> a(Continuation<?> continuation) {
        // Each call builds a new object bound to the given continuation, so this instance is never
        // reused for a run.
        return (Continuation<Unit>) (Continuation) new DurationBitmapContinuation(this.$this_with, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The body runs on the copy returned by a, not on this object.
        return ((DurationBitmapContinuation) a((Continuation) obj)).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so addThumbnail runs only on a
        // successful result.
        ResultKt.throwOnFailure(result);
        this.$this_with.addThumbnail(this.$bitmap);
        return Unit.INSTANCE;
    }
}
