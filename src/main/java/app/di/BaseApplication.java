/*
 * Builds the app's singleton dependency component on demand through the component manager and runs
 * its injection in onCreate, before the platform's own onCreate.
 */
package app.di;

import android.app.Application;

import com.calmedor.videomaker.app.OurApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements xd.b_2 {
  public boolean injected = false;
  // The supplier builds the singleton component over this application, once, on the first i().
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationContextModule(this)));

  @Override
  public final Object i() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps injection to one run even if onCreate is entered again, and injection
    // finishes before super.onCreate is called.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
      OurApplication application = (OurApplication) this;
      component.inject();
    }
    super.onCreate();
  }
}
