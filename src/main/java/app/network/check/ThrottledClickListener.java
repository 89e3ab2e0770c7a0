/*
 * Runs action only for clicks at least intervalMillis apart, measured with the monotonic
 * elapsedRealtime clock.
 */
package app.network.check;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * A delegate click listener to prevent multiple clicks in a short period.
 */
public final class ThrottledClickListener implements View.OnClickListener {
     public final Function1<View, Unit> action;
     public int intervalMillis = 1000;
     public long lastClickTime;

    public ThrottledClickListener(Function1 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // For example, with clicks at 5000, 5600 and 6000 ms, the second is dropped (600 < 1000),
        // and the third runs because 1000 is not below 1000.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < (long) this.intervalMillis) {
        } else {
            this.lastClickTime = SystemClock.elapsedRealtime();

            this.action.invoke(v);
        }
    }
}
