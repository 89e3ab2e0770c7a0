package com.calmedor.videomaker.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z;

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
        new z<>();
        new HashMap<>();
        new z<>();
        new z<>();
        new z<>(Boolean.FALSE);
    }
}
