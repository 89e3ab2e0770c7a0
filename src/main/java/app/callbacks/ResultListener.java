/*
 * One-method contract through which a non-null Message result is delivered.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull Message message);
}
