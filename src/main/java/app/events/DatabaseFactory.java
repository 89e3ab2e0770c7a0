/*
 * Builds a database helper on each get call from an injected context plus the fixed name and
 * schema version from the shared name and version providers.
 */
package app.events;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
    public final Provider<String> nameProvider = PackageNameProvider.InstanceHolder.INSTANCE;
    public final Provider<Integer> versionProvider = VersionProvider.InstanceHolder.INSTANCE;

    public final Provider<Context> contextProvider;

    public DatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // A new helper is created per call; nothing is cached here.
        return new DatabaseHelper(this.contextProvider.get(), this.nameProvider.get(), this.versionProvider.get().intValue());
    }
}
