/*
 * Provides a fixed database name string, through one shared instance in InstanceHolder, to the
 * database factory.
 */
package app.events;

import javax.inject.Provider;

public final class PackageNameProvider implements Provider {

    public static final class InstanceHolder {
        public static final PackageNameProvider INSTANCE = new PackageNameProvider();
    }

    public PackageNameProvider() {
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
