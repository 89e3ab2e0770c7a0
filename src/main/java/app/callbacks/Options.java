/*
 * Options keeps one enabled flag; its nested Builder captures the application context of whatever
 * context it is given and starts with an empty raw listener list.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class Options {
    public final boolean enabled;

    public Options(boolean enabled, Builder builder) {
        this.enabled = enabled;
    }

    public static final class Builder {
        public final Context appContext;
        public final ArrayList listeners;

        public Builder(@NonNull Context context) {
            this.listeners = new ArrayList();
            appContext = context.getApplicationContext();
        }
    }
}
