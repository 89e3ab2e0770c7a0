/*
 * One handler class serves three callback interfaces, and target is cast to a different type in
 * each of them. invoke uses mode to decide whether to notify a player listener about an item
 * change or to dispose the argument. apply groups cursor rows into a map of sets keyed by a long.
 * onResult forwards a result to a synchronized subject while holding its lock.
 */
package app.events;

import android.database.Cursor;

import callback.CallbackHost;

import disposable.Disposable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import player.ItemState;
import player.MediaPlayer2;
import player.ViewConstants;

import result.ResultObserver;
import result.ResultSubject;
import result.TaskResult;

import subject.SynchronizedSubject;

public final class EventBatchHandler implements EventDatabase.DatabaseFunction, CallbackHost.Listener, ResultObserver {
    public final int mode;
    public final Object target;

    public EventBatchHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // callback.CallbackHost.Listener
    public final void invoke(Object obj) {
        // Mode 1 expects target to be an ItemState and converts it to a view item for the
        // listener; any other mode treats the argument as a Disposable.
        switch (this.mode) {
            case 1:
                ItemState item = (ItemState) this.target;
                ((MediaPlayer2.Listener) obj).onItemChanged(ViewConstants.toViewItem(item));
                return;
            default:
                ((Disposable) obj).dispose();
                return;
        }
    }

    @Override // app.events.EventDatabase.DatabaseFunction
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Column 0 is the grouping key and columns 1 and 2 form the record, so rows with id 7 add
        // to the same set; equal records collapse if EventRecord defines equality.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j), set);
            }
            set.add(new EventDatabase.EventRecord(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // result.ResultObserver
    public final void onResult(TaskResult taskResult) {
        SynchronizedSubject synchronizedSubject = (SynchronizedSubject) this.target;
        // Locking on the subject keeps the pending add and the forward together as one step, so
        // concurrent results reach source in the same order they are queued.
        synchronized (synchronizedSubject) {
            if (synchronizedSubject.source instanceof ResultSubject) {
                synchronizedSubject.pending.add(taskResult);
            }
            synchronizedSubject.source.onResult(taskResult);
        }
    }
}
