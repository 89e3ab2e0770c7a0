package app.di;

public final class ActivityRetainedComponent extends ActivityEntryPoints {
  public final ActivityRetainedComponent activityRetainedComponent = this;

  public final SingletonComponent singletonComponent;

  public zd.a_2 lifecycleProvider;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // The provider makes a new instance on each get. activityRetainedLifecycle casts what
    // lifecycleProvider returns.
    lifecycleProvider = yd.a_2.a(new RetainedBuilderProvider<>());
  }

  @Override
  public final ud.a_2 activityComponentBuilder() {
    // Each call makes a new activity component sharing this retained component.
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }

  @Override
  public final rd.a_2 activityRetainedLifecycle() {
    return (rd.a_2) lifecycleProvider.get();
  }

  public static final class RetainedBuilderProvider<T> implements zd.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}
