/*
 * Zero-argument callback that does nothing and returns Unit; Home hands its single shared INSTANCE
 * to both consent listeners.
 */
package com.calmedor.videomaker.activity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DisableAdsNoOp extends Lambda implements le.a_2 {
    public static final DisableAdsNoOp INSTANCE = new DisableAdsNoOp();

    public DisableAdsNoOp() {
        super(0);
    }

    @Override
    public final Object c() {
        return Unit.INSTANCE;
    }
}
