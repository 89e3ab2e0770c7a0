/*
 * The single shared instance has no state, so all callers can reuse it.
 */
package app.listeners;

/// Runnable that does nothing.
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
