package app.network.check;

import android.widget.FrameLayout;

import ae.p_2;
import me.i_2;

/**
 * Each call to c() removes every child of the same rootLayout.
 */
public final class ClearLayoutAction extends i_2<kotlin.Unit> implements le.a_2<kotlin.Unit> {
    public final FrameLayout rootLayout;

    @Override
    public final kotlin.Unit c() {
        this.rootLayout.removeAllViews();
        return p_2.a;
    }

    public ClearLayoutAction(FrameLayout frameLayout) {
        super(0);
        this.rootLayout = frameLayout;
    }
}
