/*
 * Adds a number of dropped events to a per-log-source, per-drop-reason tally in the
 * log_event_dropped table, as a database function run against an open SQLiteDatabase. apply first
 * checks whether a row already exists for that pair, then either inserts a fresh row holding the
 * count or adds the count to the stored one, and always returns null.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.EventPolicy;

public final class DroppedEventsWriter implements EventDatabase.DatabaseFunction {
    public final long dropCount;
    public final String logSource;
    public final EventPolicy.DropReason reason;

    public DroppedEventsWriter(String str, EventPolicy.DropReason dropReason, long j) {
        this.logSource = str;
        this.reason = dropReason;
        this.dropCount = j;
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        String str = this.logSource;
        EventPolicy.DropReason dropReason = this.reason;
        long j = this.dropCount;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{str, Integer.toString(dropReason.getNumber())});
        // A false Boolean from readCursor means no row matched the pair, so a new row is inserted
        // that starts at dropCount; a true one takes the UPDATE branch.
        if (!((Boolean) EventDatabase.readCursor(rawQuery, CursorFunction.EMPTY_PARSER)).booleanValue()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", str);
            contentValues.put("reason", Integer.valueOf(dropReason.getNumber()));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
        } else {
            // The long count is concatenated into the SQL while source and reason stay bound; for
            // example, a stored 3 plus a dropCount of 2 leaves 5.
            sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{str, Integer.toString(dropReason.getNumber())});
        }
        return null;
    }
}
