package com.calmedor.videomaker.activity;

import kotlin.Unit;

import me.i_2;

/**
 * Shared do-nothing callback; Home passes it as the consent flow's disable-ads action.
 */
public final class DisableAdsNoOp extends i_2 implements le.a_2 {
    public static final DisableAdsNoOp INSTANCE = new DisableAdsNoOp();

    public DisableAdsNoOp() {
        super(0);
    }

    @Override
    public final Object c() {
        return Unit.INSTANCE;
    }
}
