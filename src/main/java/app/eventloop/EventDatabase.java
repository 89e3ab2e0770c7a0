/*
 * Declares the delay contract: resuming a continuation after a time, and running a block after a
 * timeout. DefaultImpls sends invokeOnTimeout to the process-wide DELAY chosen by DelayHolder.
 */
package app.eventloop;

import app.eventloop.g_2;
import app.eventloop.i0_2;
import kotlin.Unit;

public interface EventDatabase {
    void scheduleResumeAfterDelay(long timeMillis, g_2<? super Unit> continuation);

    final class DefaultImpls {
        public static i0_2 invokeOnTimeout(long time, Runnable block, de.f_2 context) {
            return DelayHolder.DELAY.invokeOnTimeout(time, block, context);
        }
    }

    i0_2 invokeOnTimeout(long timeMillis, Runnable runnable, de.f_2 context);
}
