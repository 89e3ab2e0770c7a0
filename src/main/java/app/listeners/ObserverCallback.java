package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;

import app.textedit.TextAdjustFragment;
import app.videoedit.ui.ToolPanelFragment;

/**
 * The target is cast at each use: to c5.t1 in invoke and to le.l_2 in d. It must match the
 * interface that will actually be called.
 */
public final class ObserverCallback implements androidx.lifecycle.a0_2, s6.p_2.a_2 {
    public final int type;
    public final Object target;

    public ObserverCallback(Object target, int value) {
        this.type = value;
        this.target = target;
    }

    @Override
    public final void invoke(Object value) {
        // A target or value of another type throws ClassCastException here.
        c5.t1 state = (c5.t1) this.target;
        c5.v1_2.c_2 listener = (c5.v1_2.c_2) value;
        int defaultValue = c5.l0_2.m0;
        listener.f0(state.e);
    }

    @Override
    public final void d(Object value) {
        // Any type other than 0 or 1 uses the default branch.
        switch (type) {
            case 0:
                {
                    le.l_2 function = (le.l_2) target;
                    PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
                    d7.n_2.i(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            case 1:
                {
                    le.l_2 function = (le.l_2) target;
                    int defaultValue = TextAdjustFragment.DEFAULT_VALUE;
                    d7.n_2.i(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
            default:
                {
                    le.l_2 function = (le.l_2) target;
                    int defaultValue = ToolPanelFragment.DEFAULT_VALUE;
                    d7.n_2.i(function, "$tmp0");
                    function.invoke(value);
                    return;
                }
        }
    }
}
