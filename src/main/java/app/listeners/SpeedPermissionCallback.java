/*
 * Context-available hook that HiltInjectedSpeedActivity registers. On the first call it sets
 * injected, casts the component object to SpeedVideoInjector, and passes the host as
 * SpeedVideoActivity. Later calls do nothing.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SpeedVideoActivity;

public final class SpeedPermissionCallback implements b.b_2 {
    public final HiltInjectedSpeedActivity host;

    public SpeedPermissionCallback(HiltInjectedSpeedActivity activity) {
        this.host = activity;
    }

    @Override
    public final void a() {
        HiltInjectedSpeedActivity host = this.host;
        if (!host.injected) {
            host.injected = true;
            SpeedVideoInjector injector = (SpeedVideoInjector) host.i();
            injector.onSpeedVideoReady((SpeedVideoActivity) host);
        }
    }
}
