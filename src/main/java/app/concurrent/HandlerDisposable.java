/*
 * Disposable handle pairing a HandlerHolder with one task; disposing it asks the holder's
 * mainHandler to remove callbacks for that same Runnable instance.
 */
package app.concurrent;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerHolder handler;
    public final Runnable task;

    public HandlerDisposable(HandlerHolder handlerHolder, Runnable runnable) {
        this.handler = handlerHolder;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.mainHandler.removeCallbacks(this.task);
    }
}
