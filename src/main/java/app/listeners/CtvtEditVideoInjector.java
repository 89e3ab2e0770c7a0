/*
 * Context-available callback that injects a BaseInjectCtvtEditVideo once, through the
 * EditVideoInjectEntryPoint obtained by casting the activity's i() result.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;

import b.b_2;

public final class CtvtEditVideoInjector implements b_2 {

    public final BaseInjectCtvtEditVideo activity;

    public CtvtEditVideoInjector(final BaseInjectCtvtEditVideo baseInjectCtvtEditVideo) {
        this.activity = baseInjectCtvtEditVideo;
    }

    @Override
    public final void a() {
        final BaseInjectCtvtEditVideo activity = this.activity;
        // The flag is set before the call, so later callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((EditVideoInjectEntryPoint) activity.i()).injectEditVideo((CtvtEditVideo) activity);
        }
    }
}
