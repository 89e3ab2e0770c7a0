/*
 * Context-available hook that HiltInjectedActivity registers. On the first call it sets the host's
 * injected flag, fetches the component object, and hands the host, cast to PickPhotoActivity, to
 * it. Later calls do nothing.
 */
package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;

public final class PickPhotoCallback implements b.b_2 {
    public final HiltInjectedActivity host;

    public PickPhotoCallback(HiltInjectedActivity activity) {
        this.host = activity;
    }

    @Override
    public final void a() {
        HiltInjectedActivity host = this.host;
        // Setting the flag before injecting keeps a repeated callback from injecting twice.
        if (!host.injected) {
            host.injected = true;
            PickPhotoCallback2 injector = (PickPhotoCallback2) host.i();
            injector.onPhotoPicked((PickPhotoActivity) host);
        }
    }
}
