package com.calmedor.videomaker.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the activity's default creation extras on demand, read only when the view model is first
 * built.
 */
public final class SettingCreationExtrasGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public SettingCreationExtrasGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
