package app.callbacks;

import androidx.annotation.RecentlyNonNull;

/**
 * Immutable holder for one non-null text value handed to result listeners.
 */
public final class Message {
    public final String text;

    public Message(@RecentlyNonNull String str) {
        this.text = str;
    }
}
