/*
 * Holds a single integer counter as LiveData, starting at 1; setCounter replaces it on the main
 * thread.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {

    public final MutableLiveData<Integer> counter = new MutableLiveData<>(1);

    public final void setCounter(int i) {
        this.counter.setValue(i);
    }
}
