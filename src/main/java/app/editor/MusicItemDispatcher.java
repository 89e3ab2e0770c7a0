/*
 * Kotlin one-argument function that checks the MusicItemData is not null and passes it unchanged
 * to the wrapped callback, returning Unit.
 */
package app.editor;

import com.calmedor.core.model.MusicItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicItemDispatcher extends Lambda implements Function1 {
    public final Function1<MusicItemData, Unit> callback;

    @Override
    public final Object invoke(Object o) {
        MusicItemData p1 = (MusicItemData) o;
        Intrinsics.checkNotNullParameter(p1, "it");
        // The item is forwarded as it is, so the callback sees the same object the caller passed.
        this.callback.invoke(p1);
        return Unit.INSTANCE;
    }

    public MusicItemDispatcher(Function1<? super MusicItemData, Unit> function1) {
        super(1);
        this.callback = (Function1<MusicItemData, Unit>) function1;
    }
}
