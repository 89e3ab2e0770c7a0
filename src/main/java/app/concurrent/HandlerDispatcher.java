/*
 * Abstract dispatcher base that adds coroutine Delay support; its timeout hook hands the delay,
 * task and context to a helper on Delay.DefaultImpls and returns that handle.
 */
package app.concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import app.eventloop.e1_2;

public abstract class HandlerDispatcher
extends e1_2
implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long l, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.a(l, runnable, coroutineContext);
    }
}
