/*
 * Supplies the shared default store configuration through a provider, with InstanceHolder keeping
 * a single provider instance created on first access.
 */
package app.events;

import javax.inject.Provider;

import java.util.Objects;

public final class EncoderProvider implements Provider {

    public static final class InstanceHolder {
        public static final EncoderProvider INSTANCE = new EncoderProvider();
    }

    public EncoderProvider() {
    }

    @Override
    public Object get() {
        StoreConfigValue config = StoreConfig.DEFAULT;
        // Throws NullPointerException with this message if the default is null.
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
