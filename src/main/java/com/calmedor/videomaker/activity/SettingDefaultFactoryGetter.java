package com.calmedor.videomaker.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the activity's default ViewModel factory on demand, read lazily by ViewModelLazy.
 */
public final class SettingDefaultFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public SettingDefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
