/*
 * A single no-argument callback, invoked through onComplete by the code that signals to its
 * implementer.
 */
package app.videoedit.ui;

public interface OnCompleteListener {
    void onComplete();
}
