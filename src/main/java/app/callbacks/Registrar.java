/*
 * One-method contract that receives an ActivityHook to register.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public interface Registrar {
    void register(@NonNull ActivityHook activityHook);
}
