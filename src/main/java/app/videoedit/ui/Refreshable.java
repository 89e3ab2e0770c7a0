/*
 * Single callback: refresh() takes no arguments and returns nothing.
 */
package app.videoedit.ui;

public interface Refreshable {
    void refresh();
}
