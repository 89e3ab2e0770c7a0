/*
 * Supplies the helper's schema version constant as a boxed Integer through one shared provider
 * instance, which the database factory reads when building its helper.
 */
package app.events;

import javax.inject.Provider;

public final class VersionProvider implements Provider {

    public static final class InstanceHolder {
        public static final VersionProvider INSTANCE = new VersionProvider();
    }

    public VersionProvider() {
    }

    @Override
    public Object get() {
        return Integer.valueOf(DatabaseHelper.SCHEMA_VERSION);
    }
}
