/*
 * Stores a context's next request time in transport_contexts as an upsert keyed on backend name
 * and numeric priority. As a listener event, it tells a disposable that it was refreshed. apply
 * casts the target to EventContext, so only the context constructor suits the database role.
 */
package app.events;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import analytics.Disposable;
import priority.PriorityMapping;
import runtime.EventContext;
import util.ListenerSet;

public final class ContextUpdater implements EventDatabase.Function, ListenerSet.Event {
    public final Object target;
    public final long nextRequestMs;

    public ContextUpdater(long nextRequestMs, EventContext context) {
        this.nextRequestMs = nextRequestMs;
        this.target = context;
    }

    public ContextUpdater(Disposable.Session session, long nextRequestMs) {
        this.target = session;
        this.nextRequestMs = nextRequestMs;
    }

    @Override
    public Object apply(Object obj) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        EventContext context = (EventContext) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Insert the context row when no existing row was updated.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))}) < 1) {
            contentValues.put("backend_name", context.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(context.getPriority())));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Disposable) obj).onRefreshed();
    }
}
