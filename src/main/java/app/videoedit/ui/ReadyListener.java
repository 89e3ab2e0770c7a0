/*
 * A callback with one argument-free method, onReady, that signals readiness.
 */
package app.videoedit.ui;

public interface ReadyListener {
    void onReady();
}
