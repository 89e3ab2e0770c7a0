/*
 * Application-wide container: each field is a provider whose SwitchingProvider, chosen by an
 * integer id, builds one object on get, reading the application context from applicationModule
 * when it needs one. The network providers depend on one another through these fields, so the
 * repository, API service, Retrofit, OkHttpClient and logging interceptor are created on demand in
 * a chain, starting from whichever is asked for. It also builds retained-activity and service
 * components that keep a reference back to it.
 */
package app.di;

import android.content.Context;

import api.FrameApiService;

import com.google.gson.Gson;

import app.config.AppConfig;

import app.slideshow.DataSave;
import app.slideshow.SlideTimeline;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Set;

import app.player.VideoPlayer;

import app.consent.GoogleMobileAdsConsentManager;

import repository.FrameRepository;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

public final class SingletonComponent extends ServiceEntryPoints {
  /**
   * Self reference handed to the child components and builders created below.
   */
  public final SingletonComponent singletonComponent = this;

  public final ApplicationContextModule applicationModule;

  /**
   * Each provider field pairs with one SwitchingProvider id set in the constructor: storage with 0
   * for AppConfig, fileManager with 1 for VideoPlayer, videoProvider with 2, mediaStore with 3 for
   * DataSave and settings with 4 for SlideTimeline.
   */
  public zd.a_2<AppConfig> storage;

  public zd.a_2<VideoPlayer> fileManager;

  public zd.a_2<GoogleMobileAdsConsentManager> videoProvider;

  public zd.a_2<DataSave> mediaStore;

  public zd.a_2<SlideTimeline> settings;

  public zd.a_2<HttpLoggingInterceptor> loggingInterceptor;

  public zd.a_2<OkHttpClient> httpClient;

  public zd.a_2<Retrofit> retrofit;

  public zd.a_2<FrameApiService> apiService;

  public zd.a_2<FrameRepository> photoFrameRepository;

  public SingletonComponent(ApplicationContextModule applicationModule) {
    this.applicationModule = applicationModule;
    // Providers read each other's fields only inside get, so assignment order matters only if get
    // ran before all fields are set. The dependency chain runs ids 5, 6, 7, 8, 9: repository, API
    // service, Retrofit, OkHttpClient, interceptor.
    storage = yd.a_2.a(new SwitchingProvider<>(this, 0));
    fileManager = yd.a_2.a(new SwitchingProvider<>(this, 1));
    videoProvider = yd.a_2.a(new SwitchingProvider<>(this, 2));
    mediaStore = yd.a_2.a(new SwitchingProvider<>(this, 3));
    settings = yd.a_2.a(new SwitchingProvider<>(this, 4));
    loggingInterceptor = yd.a_2.a(new SwitchingProvider<>(this, 9));
    httpClient = yd.a_2.a(new SwitchingProvider<>(this, 8));
    retrofit = yd.a_2.a(new SwitchingProvider<>(this, 7));
    apiService = yd.a_2.a(new SwitchingProvider<>(this, 6));
    photoFrameRepository = yd.a_2.a(new SwitchingProvider<>(this, 5));
  }

  @Override
  public final void inject() {}

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // No module binds the flag, so the set is empty.
    return ImmutableSet.of();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call to the returned builder's lambda makes a new ActivityRetainedComponent, all
    // sharing this singleton.
    return () -> new ActivityRetainedComponent(singletonComponent);
  }

  @Override
  public final ud.b_2 serviceComponentBuilder() {
    return new ServiceComponent(singletonComponent);
  }

  public static final class SwitchingProvider<T> implements zd.a_2<T> {
    public final SingletonComponent singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // An id with no case reaches default and throws AssertionError carrying that id, so a new
      // binding needs both a case here and a field wired with its id.
      switch (id) {
        case 0:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            return (T) new AppConfig(context);
          }
        case 1:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            return (T) new VideoPlayer(context);
          }
        case 2:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            return (T) new GoogleMobileAdsConsentManager(context);
          }
        case 3:
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            return (T) new DataSave(context);
          }
        case 4:
          // The only binding built without the application context.
          return (T) new SlideTimeline();
        case 5:
          {
            // Asking for the repository walks down the calls: this get calls apiService, whose
            // case 6 calls retrofit, case 7 calls httpClient, case 8 calls loggingInterceptor, and
            // case 9 returns first, so objects are built in reverse: interceptor, client,
            // Retrofit, service, repository.
            FrameApiService service = singletonComponent.apiService.get();
            // Kotlin null checks throw NullPointerException naming the parameter if an upstream
            // provider ever returned null.
            Intrinsics.checkNotNullParameter(service, "apiService");
            return (T) new FrameRepository(service);
          }
        case 6:
          {
            // Validates the service interface and creates its proxy
            Retrofit retrofitInstance = singletonComponent.retrofit.get();
            Intrinsics.checkNotNullParameter(retrofitInstance, "retrofit");
            Object service = retrofitInstance.create(FrameApiService.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(FrameApiService::class.java)");
            return (T) service;
          }
        case 7:
          {
            OkHttpClient client = singletonComponent.httpClient.get();
            Intrinsics.checkNotNullParameter(client, "okHttpClient");
            // A default Gson is made here, so JSON maps to fields by their names with no custom
            // adapters.
            Gson gson = new Gson();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
            // The builder rejects a base URL that does not end in /.
            return (T) new Retrofit.Builder()
                .baseUrl(AppConfig.contentUrl(context, "https://service.example/api/photo-sticker/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
          }
        case 8:
          {
            HttpLoggingInterceptor interceptor = singletonComponent.loggingInterceptor.get();
            Intrinsics.checkNotNullParameter(interceptor, "httpLoggingInterceptor");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The interceptor from case 9 is the only interceptor this client adds.
            builder.addInterceptor(interceptor);
            return (T) builder.build();
          }
        case 9:
          {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY logs headers and full request and response bodies for every call made through
            // the client.
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            Intrinsics.checkNotNullParameter(level, "<set-?>");
            interceptor.setLevel(level);
            return (T) interceptor;
          }
        default:
          throw new AssertionError(id);
      }
    }
  }
}
