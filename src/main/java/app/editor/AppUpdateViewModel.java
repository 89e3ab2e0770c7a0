/*
 * Shared state for the in-app update check: inProgress starts false, and updateEvent carries the
 * check's outcome to its observers.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.extension.ObserverWrappingLiveData;

public final class AppUpdateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>(false);
    public final ObserverWrappingLiveData<Boolean> updateEvent = new ObserverWrappingLiveData<>();
}
