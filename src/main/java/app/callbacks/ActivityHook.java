package app.callbacks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

/**
 * Attaches to an activity and reports completion through the callback's onDone.
 */
public interface ActivityHook {
    interface Callback {
        void onDone();
    }

    void attach(@RecentlyNonNull Activity activity, @RecentlyNonNull Callback callback);
}
