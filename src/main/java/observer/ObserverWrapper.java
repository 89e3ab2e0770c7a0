package observer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The observer ObserverWrappingLiveData registers in place of the caller's: it hands each value the
 * live data delivers on to that observer.
 */
public final class ObserverWrapper<T> implements Observer<T> {
    public final Observer<? super T> observer;
    public final MutableLiveData<T> liveData;
    public final int kind;

    public ObserverWrapper(Observer<? super T> observer, MutableLiveData<T> liveData, int kind) {
        this.observer = observer;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onChanged(T value) {
        observer.onChanged(value);
    }
}
