/*
 * Adapts a Kotlin no-argument function to a TimerTask so a Timer can run it; the function's result
 * is discarded.
 */
package app.editor;

import kotlin.jvm.functions.Function0;

import java.util.TimerTask;

public final class DelayedCallbackTask extends TimerTask {
    public final Function0 action;

    public DelayedCallbackTask(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
