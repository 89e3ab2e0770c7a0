/*
 * Holds the observable state of a sticker download: finished marks completion, status holds the
 * download state and progress holds the last value set, starting at 0.
 */
package app.editor;

import app.core.extension.ObserverWrappingLiveData;
import com.calmedor.core.model.DownloadState;

public final class StickerViewModel extends androidx.lifecycle.ViewModel {

    public final ObserverWrappingLiveData<Boolean> finished = new ObserverWrappingLiveData<>();

    public final androidx.lifecycle.MutableLiveData<DownloadState> status = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<Integer> progress = new androidx.lifecycle.MutableLiveData<>(0);
}
