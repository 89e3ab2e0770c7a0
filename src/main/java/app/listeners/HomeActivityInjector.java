/*
 * Injects the home activity when a() runs. It sets the activity's injected flag first, so later
 * calls skip injection, then casts the result of the activity's i() to HomeInjectEntryPoint.
 */
package app.listeners;

import com.calmedor.videomaker.activity.Home;

public final class HomeActivityInjector implements b.b_2 {

    public final ManagedComponentHomeActivity activity;

    public HomeActivityInjector(ManagedComponentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            ((HomeInjectEntryPoint) activity.i()).injectHome((Home) activity);
        }
    }
}
