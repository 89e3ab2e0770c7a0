/*
 * Zero-argument wrapper that passes each invoke on to the stored callback and then returns Unit
 * itself, whatever the callback returns.
 */
package com.calmedor.videomaker.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedCallbackInvoker extends Lambda implements Function0 {

    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public DelayedCallbackInvoker(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
