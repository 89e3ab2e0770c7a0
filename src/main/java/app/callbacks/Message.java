/*
 * Immutable holder for a single non-null text string fixed at construction.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public final class Message {
    public final String text;

    public Message(@NonNull String str) {
        this.text = str;
    }
}
