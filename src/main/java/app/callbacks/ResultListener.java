package app.callbacks;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives each result as a non-null message carrying its text.
 */
public interface ResultListener {
    void onResult(@RecentlyNonNull Message message);
}
