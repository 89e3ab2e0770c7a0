/*
 * Schema migration that adds a nullable payload_encoding column to events. Older rows read back
 * NULL, which the cursor reader maps to the default encoding.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements DatabaseHelper.Migration {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    @Override
    public void apply(SQLiteDatabase database) {
        String schemaSql = DatabaseHelper.SCHEMA_SQL;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
