/*
 * Contract for attaching work to an Activity, reporting completion through a no-argument Callback.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityHook {
    interface Callback {
        void onDone();
    }

    void attach(@NonNull Activity activity, @NonNull Callback callback);
}
