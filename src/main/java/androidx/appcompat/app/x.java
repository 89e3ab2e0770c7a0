package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Stands in for the shrunk class androidx.appcompat.app.x: the app's layout and animation helpers
 * and two library calls that R8 moved into this package, written from their callers.
 */
public final class x {
    private x() {
    }

    /** Gives the view this height. */
    public static void q(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Shows the view and slides it up into place from fromY below it over duration ms. The bits
     * of mask say which values were left out: bit 0 fromY (then the view's height), bit 1
     * duration (then 300 ms).
     */
    public static void c(View view, float fromY, long duration, int mask) {
        if ((mask & 1) != 0) {
            fromY = view.getLayoutParams().height;
        }
        if ((mask & 2) != 0) {
            duration = 300L;
        }
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(fromY);
        view.animate().translationY(0f).setDuration(duration).start();
    }

    /** Screen width in pixels. */
    public static int l(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen width in pixels, from the binding's context. */
    public static int l(ViewBinding binding) {
        return l(binding.getRoot().getContext());
    }

    /** kotlin.text.checkRadix */
    public static int g(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** kotlinx.coroutines startUndispatchedOrReturn */
    public static <T, R> Object v(ScopeCoroutine<? super T> coroutine, R receiver, Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ?> block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
