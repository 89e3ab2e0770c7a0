package app.callbacks;

import androidx.annotation.RecentlyNonNull;

/**
 * Accepts one activity hook to register; the hook must not be null.
 */
public interface Registrar {
    void register(@RecentlyNonNull ActivityHook activityHook);
}
