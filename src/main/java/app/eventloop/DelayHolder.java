/*
 * Picks the delay implementation once, when the class is first loaded. If the
 * kotlinx.coroutines.main.delay flag reads true and the main dispatcher implements EventDatabase,
 * that dispatcher is used; otherwise b0_2.G is used.
 */
package app.eventloop;

import app.eventloop.b0_2;
import app.eventloop.e1_2;

public final class DelayHolder {
    public static final EventDatabase DELAY;

    static {
        EventDatabase delay;
        if (g7.c_2.g("kotlinx.coroutines.main.delay", false)) {
            e1_2 mainDispatcher = bf.l_2.a;
            mainDispatcher.b0();
            delay = mainDispatcher instanceof EventDatabase ? (EventDatabase) mainDispatcher : null;
            if (delay == null) {
                delay = b0_2.G;
            }
        } else {
            delay = b0_2.G;
        }

        DELAY = delay;
    }
}
