package app.di;

import android.content.Context;

import api.FrameApiService;

import com.google.gson.Gson;

import app.config.AppConfig;

import app.slideshow.DataSave;
import app.slideshow.SlideTimeline;

import ef.s_2;
import ef.w_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.player.VideoPlayer;

import app.consent.GoogleMobileAdsConsentManager;

import repository.FrameRepository;

import v9.e0_2;
import v9.q_2;

import app.retrofit.ext.b0_2;
import app.retrofit.ext.c0_2;
import app.retrofit.ext.t_2;
import app.retrofit.ext.x;

/**
 * Root component. Each field is a provider whose SwitchingProvider id selects the object built in
 * get.
 */
public final class SingletonComponent extends ServiceEntryPoints {
  public final SingletonComponent singletonComponent = this;

  public final wd.a_2 applicationModule;

  public zd.a_2<AppConfig> storage;

  public zd.a_2<VideoPlayer> fileManager;

  public zd.a_2<GoogleMobileAdsConsentManager> videoProvider;

  public zd.a_2<DataSave> mediaStore;

  public zd.a_2<SlideTimeline> settings;

  public zd.a_2<rf.a_2> loggingInterceptor;

  public zd.a_2<w_2> httpClient;

  public zd.a_2<c0_2> retrofit;

  public zd.a_2<FrameApiService> apiService;

  public zd.a_2<FrameRepository> photoFrameRepository;

  public SingletonComponent(wd.a_2 applicationModule) {
    this.applicationModule = applicationModule;
    // Providers read each other's fields only inside get, so assignment order matters only if get
    // ran before all fields are set. The dependency chain runs ids 5, 6, 7, 8, 9: repository, API
    // service, c0_2, w_2, interceptor.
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
  public final void onCreate() {}

  @Override
  public final Set<Boolean> getBooleanSet() {
    int i = q_2.B;
    // e0_2.I is cast through a raw Set, so its element type is not checked.
    return (Set<Boolean>) (Set) e0_2.I;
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
      // Each id must match the field it was wired to in the constructor. An unknown id throws an
      // AssertionError carrying the id.
      switch (id) {
        case 0:
          {
            Context context = sc.a_2.a(singletonComponent.applicationModule);
            return (T) new AppConfig(context);
          }
        case 1:
          {
            Context context = sc.a_2.a(singletonComponent.applicationModule);
            return (T) new VideoPlayer(context);
          }
        case 2:
          {
            Context context = sc.a_2.a(singletonComponent.applicationModule);
            return (T) new GoogleMobileAdsConsentManager(context);
          }
        case 3:
          {
            Context context = sc.a_2.a(singletonComponent.applicationModule);
            return (T) new DataSave(context);
          }
        case 4:
          return (T) new SlideTimeline();
        case 5:
          {
            FrameApiService service = singletonComponent.apiService.get();
            d7.n_2.i(service, "apiService");
            return (T) new FrameRepository(service);
          }
        case 6:
          {
            // Validates the service interface and creates its proxy
            c0_2 retrofitInstance = singletonComponent.retrofit.get();
            d7.n_2.i(retrofitInstance, "retrofit");
            // Proxies work only for interfaces, so a class is rejected before any proxy is made.
            if (!FrameApiService.class.isInterface()) {
              throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over the interface and all its superinterfaces. Any of them with
            // type parameters fails, and the message names the root interface when a parent is at
            // fault.
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(FrameApiService.class);
            while (!deque.isEmpty()) {
              Class candidate = (Class) deque.removeFirst();
              if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != FrameApiService.class) {
                  builder.append(" which is an interface of ");
                  builder.append(FrameApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
              }
              Collections.addAll(deque, candidate.getInterfaces());
            }
            // When g is set, every non-static declared method is passed to b up front, skipping
            // default methods when platform.a is true.
            if (retrofitInstance.g) {
              x platform = x.c;
              for (Method method : FrameApiService.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                  retrofitInstance.b(method);
                }
              }
            }
            // Every call on the returned proxy is handed to a b0_2 built over the same c0_2.
            Object service = Proxy.newProxyInstance(FrameApiService.class.getClassLoader(),
                new Class[]{FrameApiService.class}, new b0_2(retrofitInstance));
            d7.n_2.h(service, "retrofit.create(FrameApiService::class.java)");
            return (T) service;
          }
        case 7:
          {
            w_2 client = singletonComponent.httpClient.get();
            d7.n_2.i(client, "okHttpClient");
            x platform = x.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            Gson gson = new Gson();
            converterFactories.add(new yf.a_2(gson));
            s_2.a_2 urlBuilder = new s_2.a_2();
            urlBuilder.d(null, "https://service.example/api/photo-sticker/");
            s_2 baseUrl = urlBuilder.a();
            List<String> segments = baseUrl.f;
            // Rejects a base URL whose last path segment is not empty, which the message words as
            // not ending in /.
            if (!"".equals(segments.get(segments.size() - 1))) {
              throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Executor executor = platform.a();
            // Adapter factories are the caller list, empty here, followed by e_2.a and the
            // executor-based j_2 when platform.a is true, else j_2 alone.
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            xf.j_2 defaultAdapterFactory = new xf.j_2(executor);
            adapterFactories.addAll(platform.a
                ? Arrays.asList(new xf.c_2.a_2[]{xf.e_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
            // Capacity is exact: xf.a_2, the Gson factory, plus t_2.a only when platform.a is
            // true.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            converters.add(new xf.a_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
            // Both lists are wrapped unmodifiable before being handed to c0_2.
            return (T) new c0_2(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor);
          }
        case 8:
          {
            rf.a_2 interceptor = singletonComponent.loggingInterceptor.get();
            d7.n_2.i(interceptor, "httpLoggingInterceptor");
            w_2.a_2 builder = new w_2.a_2();
            // The interceptor from id 9 is registered on the builder before the client is built.
            builder.c.add(interceptor);
            return (T) new w_2(builder);
          }
        case 9:
          {
            rf.a_2 interceptor = new rf.a_2(null, 1, null);
            rf.a_2.a_3 level = rf.a_2.a_3.BODY;
            d7.n_2.i(level, "<set-?>");
            interceptor.c = level;
            return (T) interceptor;
          }
        default:
          // Reached only for an id not wired in the constructor.
          throw new AssertionError(id);
      }
    }
  }
}
