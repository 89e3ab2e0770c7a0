/*
 * Turns each row of an events cursor into a persisted event bound to one context and appends it to
 * a caller-supplied list. Column 7 decides where the payload lives: inline in column 5, or split
 * across event_payloads rows that the shared blob reader concatenates. As a listener event, invoke
 * calls detach, close and dispose on a disposable in that order.
 */
package app.events;

import android.database.Cursor;

import analytics.Disposable;
import runtime.EncodedPayload;
import runtime.EventContext;
import runtime.EventRecord;
import runtime.EventRecordValue;
import transport.PayloadEncoding;
import util.ListenerSet;

import java.util.List;
import java.util.Objects;

public final class EventCursorReader implements EventDatabase.Function, ListenerSet.Event {
    public final Object store;
    public final Object events;
    public final Object context;

    public EventCursorReader(Object store, Object events, Object context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.store;
        List list = (List) this.events;
        EventContext eventContext = (EventContext) this.context;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventDatabase);
        // Expected columns are 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5
        // inline payload, 6 optional code and 7 inline flag. Results go into the list, and apply
        // returns null.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (inline) {
                String encoding = cursor.getString(4);
                // A null encoding column falls back to the database's default encoding.
                EncodedPayload payload = new EncodedPayload(encoding == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encoding), cursor.getBlob(5));
                ((EventRecordValue.Builder) builder).payload = payload;
            } else {
                // The payload is stored in separate rows and read back in sequence order.
                String encoding = cursor.getString(4);
                // An event with no payload rows gets an empty byte array, since the concatenation
                // of zero chunks is empty.
                EncodedPayload payload = new EncodedPayload(encoding == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encoding), (byte[]) EventDatabase.tryWithCursor(eventDatabase.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), BlobReader.BYTES_READER));
                ((EventRecordValue.Builder) builder).payload = payload;
            }
            // A NULL code column leaves the builder's code unset rather than setting it to 0.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                ((EventRecordValue.Builder) builder).code = code;
            }
            EventRecord record = builder.build();
            list.add(new PersistedEvent(id, eventContext, record));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        Disposable disposable = (Disposable) obj;
        disposable.onDetached();
        disposable.onClosed();
        disposable.onDisposed();
    }
}
