/*
 * Declares member injection of a SplashActivity; SplashInjector calls it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SplashActivity;

public interface SplashInjectorEntryPoint {
    void injectSplash(SplashActivity splashActivity);
}
