/*
 * Reads a single long from the first cursor row and pairs it with the stored timestamp in an
 * EventCount.
 */
package app.events;

import android.database.Cursor;

import model.EventCount;

public final class SingleLongReader implements EventDatabase.DatabaseFunction {
    public final long timestamp;

    public SingleLongReader(long j) {
        this.timestamp = j;
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        long j = this.timestamp;
        Cursor cursor = (Cursor) obj;
        // The return value of moveToNext is ignored, so the cursor must hold at least one row
        // before getLong reads from it.
        cursor.moveToNext();
        return new EventCount(cursor.getLong(0), j);
    }
}
