package com.calmedor.videomaker.activity;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model's currentSong to the caller under "extra_music" with result code -1,
 * then closes the activity.
 */
public final class ActivityMusicFinisher extends Lambda implements Function0 {

    public final ActivityMusic music;

    @Override
    public final Object invoke() {
        ActivityMusic activityMusic = this.music;
        Intent intent = new Intent();
        intent.putExtra("extra_music", activityMusic.getViewModel().currentSong);
        activityMusic.setResult(Activity.RESULT_OK, intent);
        activityMusic.finish();
        return Unit.INSTANCE;
    }

    public ActivityMusicFinisher(ActivityMusic music) {
        super(0);
        this.music = music;
    }
}
