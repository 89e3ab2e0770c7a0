/*
 * Shared zero-argument action that does nothing and returns Unit; SplashActivity posts it on
 * delayed handler calls.
 */
package com.calmedor.videomaker.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashActivityEmptyAction extends Lambda implements Function0 {

    /**
     * Single shared instance, so callers never need to create one.
     */
    public static final SplashActivityEmptyAction INSTANCE = new SplashActivityEmptyAction();

    public SplashActivityEmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
