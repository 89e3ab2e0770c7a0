/*
 * Runs the cut screen's injection once. On the first call to a, it sets the activity's injected
 * flag and passes the activity, cast to CutVideoActivity, to the CutVideoCallback obtained from
 * i(). Later calls do nothing.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CutVideoActivity;

public final class CutVideoInjector implements b.b_2 {
    public final HiltBaseActivity activity;

    public CutVideoInjector(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void a() {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((CutVideoCallback) hiltBaseActivity.i()).onCutVideoReady((CutVideoActivity) hiltBaseActivity);
        }
    }
}
