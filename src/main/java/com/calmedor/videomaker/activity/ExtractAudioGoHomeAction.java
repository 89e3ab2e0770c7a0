/*
 * Zero-argument action that starts the Home activity from the held ExtractAudioSavingCtvt and
 * returns Unit; it is typed as Lambda<Unit>, so invoke returns Unit rather than Object.
 */
package com.calmedor.videomaker.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtractAudioGoHomeAction extends Lambda<Unit> implements Function0<Unit> {

    public final ExtractAudioSavingCtvt ctvt;

    @Override
    public final Unit invoke() {
        ExtractAudioSavingCtvt extractAudioSavingCtvt = this.ctvt;
        Intent intent = new Intent(extractAudioSavingCtvt, Home.class);
        // No finish() follows, so closing the saving screen is left to other code.
        extractAudioSavingCtvt.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ExtractAudioGoHomeAction(ExtractAudioSavingCtvt extractAudioSavingCtvt) {
        super(0);
        this.ctvt = extractAudioSavingCtvt;
    }
}
