package com.calmedor.videomaker.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the activity's ViewModelStore on demand, so the view model is scoped to this activity.
 */
public final class SettingViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public SettingViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
