/*
 * A MutableLiveData whose observe registers, in place of the caller's observer, an
 * observer.ObserverWrapper built from that observer, this LiveData and the value 2, so each
 * delivery to the caller passes through the wrapper.
 */
package app.core.extension;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrappingLiveData<T> extends MutableLiveData<T> {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> callerObserver) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callerObserver, "observer");
        super.observe(owner, new observer.ObserverWrapper<>(callerObserver, this, 2));
    }
}
