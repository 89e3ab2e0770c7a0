/*
 * Per-activity injector: each inject or on... method fills one screen's fields by calling get on
 * providers held by the singleton component. Every such method sets configApp from storage, and
 * EditVideoActivity and CtvtEditVideo also take a VideoPlayer from fileManager. It also hands out
 * fragment builders that carry it as their activity parent. Finally, it builds the view model
 * factory provider, which pairs the application, a fixed set of view model class names and a new
 * ViewModelComponent sharing the same singleton and retained parents.
 */
package app.di;

import android.app.Application;

import com.calmedor.videomaker.activity.ActivityMusic;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.CtvtMyStudio;
import com.calmedor.videomaker.activity.CutVideoActivity;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import com.calmedor.videomaker.activity.ExtractAudioActivity;
import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;
import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.SpeedVideoActivity;
import com.calmedor.videomaker.activity.SplashActivity;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import hilt.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class ActivityInjector extends AppEntryPoints {
  /**
   * Self reference that is set before the constructor body runs; fragmentComponentBuilder passes
   * it down, so fragment components see this same injector.
   */
  public final ActivityInjector activityComponent = this;

  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ActivityInjector(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder is returned on each call, so one fragment's stored fragment value never
    // carries into another's build.
    return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent);
  }

  @Override
  public final void onAudioActivityReady(ExtractAudioActivity activity) {
    activity.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void injectHome(Home home) {
    home.configApp = singletonComponent.storage.get();
    // consentManager is filled from videoProvider, which yields a GoogleMobileAdsConsentManager.
    home.consentManager = singletonComponent.videoProvider.get();
  }

  @Override
  public final void injectExtractAudio(ExtractAudioSavingCtvt ctvt) {
    ctvt.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onEditVideoActivity(EditVideoActivity activity) {
    activity.configApp = singletonComponent.storage.get();
    // exoPlayerVideo receives the VideoPlayer made by SwitchingProvider case 1; CtvtEditVideo
    // below is filled the same way.
    activity.exoPlayerVideo = singletonComponent.fileManager.get();
  }

  @Override
  public final void injectMusic(ActivityMusic music) {
    music.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void injectEditImage(EditImage image) {
    image.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void injectEditVideo(CtvtEditVideo video) {
    video.configApp = singletonComponent.storage.get();
    video.exoPlayerVideo = singletonComponent.fileManager.get();
  }

  @Override
  public final void injectVideoPlayer(VideoPlayerCtvt ctvt) {
    ctvt.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onCutVideoReady(CutVideoActivity activity) {
    activity.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void injectSplash(SplashActivity activity) {
    activity.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onSpeedVideoReady(SpeedVideoActivity activity) {
    activity.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onStudioAction(CtvtMyStudio studio) {
    studio.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onPhotoPicked(PickPhotoActivity activity) {
    activity.configApp = singletonComponent.storage.get();
  }

  @Override
  public final void onExportVideo(ExportVideoCtvt ctvt) {
    ctvt.configApp = singletonComponent.storage.get();
  }

  @Override
  public final ViewModelFactories.ViewModelFactoryProvider getViewModelFactoryProvider() {
    // Reads the application from the module the singleton component was built with.
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);
    // Fails fast with a NullPointerException and this message rather than passing a null
    // application into the factory provider.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    // Class names of the view models the factory can create
    String[] viewModelNames = {"com.calmedor.videomaker.viewmodel.MusicViweModel", "com.calmedor.videomaker.viewmodel.MyStudio",
        "com.calmedor.videomaker.viewmodel.SpeedVideoViewModel", "com.calmedor.videomaker.viewmodel.VMPickPhoto",
        "com.calmedor.videomaker.viewmodel.VMVidPlayer", "com.calmedor.videomaker.viewmodel.VMVideoEdit"};
    // Six names are set here and six are copied into slots 6 to 11. When a name is added, the
    // array size and copy length must change together.
    Object[] keys = new Object[12];
    // Every slot must hold a non-null name: ImmutableSet.copyOf throws NullPointerException on a
    // null element, so growing the array without filling the new slot breaks factory creation.
    keys[0] = "com.calmedor.videomaker.viewmodel.CreateVideoVM";
    keys[1] = "com.calmedor.videomaker.viewmodel.CutVideoViewModel";
    keys[2] = "com.calmedor.videomaker.viewmodel.EditMusicEditVM";
    keys[3] = "com.calmedor.videomaker.viewmodel.ExportVM";
    keys[4] = "com.calmedor.videomaker.viewmodel.FrameVModel";
    keys[5] = "com.calmedor.videomaker.viewmodel.HomeVM";
    System.arraycopy(viewModelNames, 0, keys, 6, 6);
    // copyOf keeps first-seen order and drops repeats, so if a name appeared twice the set would
    // hold 11 keys instead of 12; the raw cast holds only because every element is a String.
    ImmutableSet<String> keySet = (ImmutableSet) ImmutableSet.copyOf(keys);
    // A fresh ViewModelComponent is made on each call, tied to this activity's retained and
    // singleton parents rather than to the activity injector itself.
    ViewModelComponent viewModelComponent = new ViewModelComponent(singletonComponent, activityRetainedComponent);
    return new ViewModelFactories.ViewModelFactoryProvider(application, keySet, viewModelComponent);
  }
}
