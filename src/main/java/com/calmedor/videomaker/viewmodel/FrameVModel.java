/*
 * A ViewModel built from a FrameRepository and an AppConfig, both checked for null when it is
 * constructed.
 */
package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import repository.FrameRepository;

import java.util.HashMap;

/**
 * Has no fields or methods beyond the constructor, which passes both arguments to Intrinsics.checkNotNullParameter.
 */
public final class FrameVModel extends ViewModel {

    public FrameVModel(FrameRepository frameRepository, AppConfig configApp) {
        // A factory must supply both arguments; checkNotNullParameter throws on either null before
        // anything else runs.
        Intrinsics.checkNotNullParameter(frameRepository, "frameRepository");
        Intrinsics.checkNotNullParameter(configApp, "configApp");
        new MutableLiveData<>();
        new HashMap<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>(Boolean.FALSE);
    }
}
