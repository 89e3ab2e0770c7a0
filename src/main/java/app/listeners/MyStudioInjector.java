/*
 * Context-available callback for BaseInjectMyStudio; on its first run it casts the i() result to
 * StudioItemListener and passes the activity, as a CtvtMyStudio, to onStudioAction.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtMyStudio;

import b.b_2;

public final class MyStudioInjector implements b_2 {

    public final BaseInjectMyStudio activity;

    public MyStudioInjector(final BaseInjectMyStudio baseInjectMyStudio) {
        this.activity = baseInjectMyStudio;
    }

    @Override
    public final void a() {
        final BaseInjectMyStudio activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((StudioItemListener) activity.i()).onStudioAction((CtvtMyStudio) activity);
        }
    }
}
