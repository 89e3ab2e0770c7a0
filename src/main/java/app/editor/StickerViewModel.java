package app.editor;

import app.core.extension.ObserverWrappingLiveData;
import com.calmedor.core.model.DownloadState;

/**
 * Only progress is constructed with a value, 0; status and finished get none.
 */
public final class StickerViewModel extends androidx.lifecycle.q0_2 {

    public final ObserverWrappingLiveData<Boolean> finished = new ObserverWrappingLiveData<>();

    public final androidx.lifecycle.z<DownloadState> status = new androidx.lifecycle.z<>();

    public final androidx.lifecycle.z<Integer> progress = new androidx.lifecycle.z<>(0);
}
