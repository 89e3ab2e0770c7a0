/*
 * Keeps the editor's alignment choice and three on/off flags as LiveData, starting at MIDDLE and
 * false; both setters use setValue, so they must run on the main thread.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AlignmentViewModel extends ViewModel {

    public final MutableLiveData<Alignment> alignment = new MutableLiveData<>(Alignment.MIDDLE);
    public final MutableLiveData<Boolean> loopEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> shuffleEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> repeatEnabled = new MutableLiveData<>(false);

    public final void setAlignment(Alignment type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.alignment.setValue(type);
    }

    /**
     * Only an exact true becomes false, so a flag that holds null is switched to true.
     */
    public final void toggle(MutableLiveData<Boolean> value) {
        if (Intrinsics.areEqual(value.getValue(), true)) {
            value.setValue(false);
        } else {
            value.setValue(true);
        }
    }
}
