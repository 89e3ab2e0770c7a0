package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;

import d7.n_2;

import repository.FrameRepository;

import java.util.HashMap;

/**
 * Has no fields or methods beyond the constructor, which passes both arguments to n_2.i.
 */
public final class FrameVModel extends ViewModel {

    public FrameVModel(FrameRepository frameRepository, AppConfig configApp) {
        n_2.i(frameRepository, "frameRepository");
        n_2.i(configApp, "configApp");
        new MutableLiveData<>();
        new HashMap<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>(Boolean.FALSE);
    }
}
