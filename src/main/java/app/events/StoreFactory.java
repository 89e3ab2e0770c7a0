/*
 * Assembles a new event database on every get, from two fixed clock providers, the default store
 * configuration, an injected helper and an injected name provider.
 */
package app.events;

import javax.inject.Provider;
import time.Clock;
import time.MonotonicClockProvider;
import time.WallClockProvider;

public final class StoreFactory implements Provider {
    public final Provider<StoreConfig> encoder = EncoderProvider.InstanceHolder.INSTANCE;

    public final Provider<DatabaseHelper> helper;

    public final Provider<Clock> monotonicClock;

    public final Provider<String> databaseName;

    public final Provider<Clock> wallClock;

    public StoreFactory(Provider<DatabaseHelper> helperProvider, Provider<String> nameProvider) {
        MonotonicClockProvider monotonicClockProvider = MonotonicClockProvider.InstanceHolder.INSTANCE;
        WallClockProvider wallClockProvider = WallClockProvider.InstanceHolder.INSTANCE;
        // The clocks come from shared provider instances rather than constructor arguments, so
        // callers can vary only the helper and the name provider.
        this.monotonicClock = monotonicClockProvider;
        this.wallClock = wallClockProvider;
        this.helper = helperProvider;
        this.databaseName = nameProvider;
    }

    @Override
    public Object get() {
        // The name provider itself is handed over, not its value.
        return new EventDatabase(this.monotonicClock.get(), this.wallClock.get(), this.encoder.get(), this.helper.get(), this.databaseName);
    }
}
