package app.sticker;

import android.graphics.Bitmap;

import ae.p_2;

import kotlin.ResultKt;

import com.calmedor.videomaker.customview.DurationOperatorView;

import de.d_2;

import ee.a_2;

import fe.e_2;
import fe.h_2;

import le.l_2;

@e_2(c = "com.calmedor.videomaker.fragment.sticker.DurationStickerFrgmn$initView$2$1$1", f = "DurationStickerFrgmn.kt", l = {}, m = "invokeSuspend")
public final class DurationBitmapContinuation extends h_2 implements l_2 {
    public final Bitmap $bitmap;
    public final DurationOperatorView $this_with;

    public DurationBitmapContinuation(DurationOperatorView durationOperatorView, Bitmap bitmap, d_2<? super DurationBitmapContinuation> continuation) {
        super(1, (d_2) continuation);
        this.$this_with = durationOperatorView;
        this.$bitmap = bitmap;
    }

    @Override
    public final d_2<p_2> a(d_2<?> continuation) {
        // Builds a fresh instance with the same view and bitmap for each new continuation.
        return (d_2<p_2>) (d_2) new DurationBitmapContinuation(this.$this_with, this.$bitmap, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DurationBitmapContinuation) a((d_2) obj)).o(p_2.a);
    }

    @Override
    public final Object o(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // result goes through throwOnFailure before the thumbnail is added, so that check always
        // comes first.
        ResultKt.throwOnFailure(result);
        this.$this_with.addThumbnail(this.$bitmap);
        return p_2.a;
    }
}
