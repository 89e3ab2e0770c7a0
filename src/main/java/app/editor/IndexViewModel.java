/*
 * Holds one integer index as LiveData, starting at 1; setIndex replaces it on the main thread.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class IndexViewModel extends ViewModel {

    public final MutableLiveData<Integer> index = new MutableLiveData<>(1);

    public final void setIndex(int index) {
        this.index.setValue(index);
    }
}
