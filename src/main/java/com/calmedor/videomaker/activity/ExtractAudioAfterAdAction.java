package com.calmedor.videomaker.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the audio-saving screen's action once the interstitial it shows has closed. The ad service
 * here never holds a loaded interstitial, so nothing is shown and the action runs at once.
 */
public final class ExtractAudioAfterAdAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public ExtractAudioAfterAdAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        return this.action.invoke();
    }
}
