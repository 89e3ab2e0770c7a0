/*
 * Coroutine body for an EnterTextDialog that sends two synthetic touch events to the dialog's
 * search input field. invoke builds a fresh instance through a, using the given continuation, and
 * runs its o method once with Unit. o performs both dispatches synchronously and returns Unit
 * without suspending.
 */
package app.dialog;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.binding.SearchBarBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.calmedor.videomaker.dialog.DialogEnterText$initView$1", f = "DialogEnterText.kt", l = {}, m = "invokeSuspend")
public final class SimulateTouchCoroutine extends fe.h_2 implements Function1 {
    public final EnterTextDialog dialog;
        public SimulateTouchCoroutine(EnterTextDialog dialog, kotlin.coroutines.Continuation<? super SimulateTouchCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
    }

  
    @Override 
    public final kotlin.coroutines.Continuation<Unit> a(kotlin.coroutines.Continuation<?> continuation) {
        // Each call returns a new instance bound to the same dialog and the given continuation.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SimulateTouchCoroutine(dialog, (kotlin.coroutines.Continuation) continuation);
    }

   
    @Override 
    public final Object invoke(Object obj) {
        return ((SimulateTouchCoroutine) a((kotlin.coroutines.Continuation) obj)).o(Unit.INSTANCE);
    }

    @Override 
        public final Object o(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        app.sticker2.kg1.g(obj);

            SearchBarBinding2 binding = dialog.binding;
        // Throws if the dialog's binding has not yet been assigned.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Both events are at coordinates (0, 0) relative to the view, with action 0 first and
        // action 1 second, and each uses the current uptime for both its down time and its event
        // time.
        binding.searchInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0));
          
                SearchBarBinding2 binding1 = dialog.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding1.searchInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0));
        return Unit.INSTANCE;
    }
}
