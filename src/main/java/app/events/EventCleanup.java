/*
 * Runs a cleanup pass over the events database in a fixed order, and, as a listener event, tells a
 * disposable it was cleared.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import analytics.Disposable;
import util.ListenerSet;

import java.util.Objects;

public final class EventCleanup implements EventDatabase.Function, ListenerSet.Event {
    public final Object store;
    public final Object statementSql;
    public final Object querySql;

    public EventCleanup(Object store, Object statementSql, Object querySql) {
        this.store = store;
        this.statementSql = statementSql;
        this.querySql = querySql;
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.store;
        String statement = (String) this.statementSql;
        String query = (String) this.querySql;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventDatabase);
        // Order matters: the caller's statement runs first, then the query's rows go to a handler
        // bound to this store. Only after that are events with 16 or more attempts deleted, so the
        // query still sees those rows.
        database.compileStatement(statement).execute();
        EventDatabase.tryWithCursor(database.rawQuery(query, null), new TaskCallbackHandler(eventDatabase));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Disposable) obj).onCleared();
    }
}
