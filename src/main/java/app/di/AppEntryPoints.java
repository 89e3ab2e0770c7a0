package app.di;

import app.listeners.CutVideoCallback;
import app.listeners.EditImageInjectEntryPoint;
import app.listeners.EditVideoCallback;
import app.listeners.EditVideoInjectEntryPoint;
import app.listeners.ExportVideoCallback;
import app.listeners.ExtractAudioInjectEntryPoint;
import app.listeners.ExtractAudioInjector;
import app.listeners.HomeInjectEntryPoint;
import app.listeners.MusicInjectEntryPoint;
import app.listeners.PickPhotoCallback2;
import app.listeners.SpeedVideoInjector;
import app.listeners.SplashInjectorEntryPoint;
import app.listeners.StudioItemListener;
import app.listeners.VideoPlayerInjectEntryPoint;

import hilt.viewmodel.ViewModelFactories;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class AppEntryPoints implements MusicInjectEntryPoint, EditVideoInjectEntryPoint, StudioItemListener, CutVideoCallback, EditImageInjectEntryPoint, EditVideoCallback, ExportVideoCallback, ExtractAudioInjector, ExtractAudioInjectEntryPoint, HomeInjectEntryPoint, PickPhotoCallback2, SpeedVideoInjector, SplashInjectorEntryPoint, VideoPlayerInjectEntryPoint, ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, xd.a_2,
        dagger.hilt.android.components.ActivityComponent {}
