/*
 * Links the singleton component to per-activity builders: each activityComponentBuilder call
 * returns a new ActivityComponent holding both parents, and the retained lifecycle comes from
 * lifecycleProvider.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityRetainedComponent extends ActivityEntryPoints {
  /**
   * Passed as the retained parent into every activity builder.
   */
  public final ActivityRetainedComponent activityRetainedComponent = this;

  public final SingletonComponent singletonComponent;

  public zd.a_2 lifecycleProvider;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // RetainedBuilderProvider makes a new instance on each get; yd.a_2.a keeps the first.
    // getActivityRetainedLifecycle casts what lifecycleProvider returns.
    lifecycleProvider = yd.a_2.a(new RetainedBuilderProvider<>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  public static final class RetainedBuilderProvider<T> implements zd.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // This must produce an ActivityRetainedLifecycle; the unchecked cast here cannot fail, so a
      // wrong type would only surface as a ClassCastException in getActivityRetainedLifecycle.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
