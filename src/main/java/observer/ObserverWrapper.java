package observer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The observer that ObserverWrappingLiveData registers in place of the caller's: it hands on only
 * values set after the caller started observing, so an event (a dialog to show, the end of
 * playback) is not delivered again to a new observer. kind is the number the caller passes with it.
 */
public final class ObserverWrapper<T> implements Observer<T> {
    public final Observer<? super T> observer;
    public final int kind;
    public boolean skipHeld;

    public ObserverWrapper(Observer<? super T> observer, LiveData<T> liveData, int kind) {
        this.observer = observer;
        this.kind = kind;
        // A value the LiveData already holds is dispatched on registration; that one is not new.
        this.skipHeld = liveData.getValue() != null;
    }

    @Override
    public final void onChanged(T value) {
        if (skipHeld) {
            skipHeld = false;
            return;
        }
        observer.onChanged(value);
    }
}
