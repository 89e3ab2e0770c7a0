/*
 * Adapts a callback that takes a path into one that takes a whole MusicItemData: invoke rejects a
 * null item and passes on only its getPath() value.
 */
package app.editor;

import com.calmedor.core.model.MusicItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicPathCallback extends Lambda implements Function1 {
    public final Function1<String, Unit> pathCallback;

    @Override
    public final Object invoke(Object o) {
        MusicItemData p1 = (MusicItemData) o;
        Intrinsics.checkNotNullParameter(p1, "newItem");
        // Only the path leaves this function; the rest of the item is ignored.
        this.pathCallback.invoke(p1.getPath());
        return Unit.INSTANCE;
    }

    public MusicPathCallback(Function1<? super String, Unit> function1) {
        super(1);
        this.pathCallback = (Function1<String, Unit>) function1;
    }
}
