/*
 * Schema migration that adds a nullable extras blob column to transport_contexts and moves the
 * unique index onto backend, priority and extras.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration implements DatabaseHelper.Migration {
    public static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

    @Override
    public void apply(SQLiteDatabase database) {
        String schemaSql = DatabaseHelper.SCHEMA_SQL;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new unique index is created before the old one is dropped, so the table is never
        // without a unique index during the migration.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
