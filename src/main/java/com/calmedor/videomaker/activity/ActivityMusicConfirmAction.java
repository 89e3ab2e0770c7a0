/*
 * Zero-argument callback that hands the held ActivityMusic to a new ActivityMusicFinisher and runs
 * that finisher straight away, then returns Unit.
 */
package com.calmedor.videomaker.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityMusicConfirmAction extends Lambda implements Function0 {

    public final ActivityMusic music;

    @Override
    public final Object invoke() {
        ActivityMusic activityMusic = this.music;
        // A new finisher is built on each call, so this action keeps no finisher state between
        // calls.
        new ActivityMusicFinisher(activityMusic).invoke();
        return Unit.INSTANCE;
    }

    public ActivityMusicConfirmAction(ActivityMusic activityMusic) {
        super(0);
        this.music = activityMusic;
    }
}
