/*
 * Zero-argument Kotlin lambda (arity 0 passed to Lambda) whose c() removes every child view from
 * rootLayout and returns Unit.INSTANCE.
 */
package app.network.check;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearLayoutAction extends Lambda<kotlin.Unit> implements le.a_2<kotlin.Unit> {
    public final FrameLayout rootLayout;

    @Override
    public final kotlin.Unit c() {
        this.rootLayout.removeAllViews();
        return Unit.INSTANCE;
    }

    public ClearLayoutAction(FrameLayout frameLayout) {
        super(0);
        this.rootLayout = frameLayout;
    }
}
