/*
 * Context-available callback registered by BaseInjectActivity that injects the activity, cast to
 * SplashActivity, through the SplashInjectorEntryPoint obtained from i().
 */
package app.listeners;

import b.b_2;
import com.calmedor.videomaker.activity.SplashActivity;

public final class SplashInjector implements b_2 {

    public final BaseInjectActivity activity;

    public SplashInjector(final BaseInjectActivity baseInjectActivity) {
        this.activity = baseInjectActivity;
    }

    // Runs the Hilt member injection once, when the activity context becomes available.
    @Override
    public final void a() {
        final BaseInjectActivity activity = this.activity;
        // injected is set before the call, so repeat callbacks return early.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashInjectorEntryPoint) activity.i()).injectSplash((SplashActivity) activity);
        }
    }
}
