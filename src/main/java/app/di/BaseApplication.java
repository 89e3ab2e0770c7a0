package app.di;

import com.calmedor.videomaker.app.OurApplication;

public abstract class BaseApplication extends e1.b_2 implements xd.b_2 {
  public boolean injected = false;
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object i() {
    return componentManager.i();
  }

  @Override
  public void onCreate() {
    // The flag makes injection run once per instance, and it always happens before super.onCreate.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.i();
      OurApplication application = (OurApplication) this;
      component.inject();
    }
    super.onCreate();
  }
}
