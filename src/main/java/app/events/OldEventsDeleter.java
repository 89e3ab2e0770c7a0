/*
 * Deletes every event row whose timestamp_ms is earlier than a cutoff and returns the number of
 * rows deleted. Before it deletes, it counts the expiring rows per transport_name and passes those
 * counts to a ReportDispatcher.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class OldEventsDeleter implements EventDatabase.DatabaseFunction {
    public final long cutoffMs;
    public final EventDatabase database;

    public OldEventsDeleter(EventDatabase eventDatabase, long j) {
        this.database = eventDatabase;
        this.cutoffMs = j;
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = this.database;
        long j = this.cutoffMs;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventDatabase);
        String[] strArr = {String.valueOf(j)};
        // The count query runs first because the delete would remove the very rows it counts; both
        // statements share the same bound cutoff.
        EventDatabase.readCursor(sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new ReportDispatcher(eventDatabase, 0));
        return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", strArr));
    }
}
