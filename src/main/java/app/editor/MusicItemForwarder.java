/*
 * A one-argument function that casts its argument to MusicItemData, passes it to the wrapped
 * callback and returns Unit. This lets a typed callback sit where an untyped Function1 is
 * expected; an argument of another type throws ClassCastException.
 */
package app.editor;

import com.calmedor.core.model.MusicItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicItemForwarder extends Lambda implements Function1 {
    public final Function1<MusicItemData, Unit> $callback;

    public MusicItemForwarder(Function1<? super MusicItemData, Unit> function1) {
        super(1);
        this.$callback = (Function1<MusicItemData, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        MusicItemData musicItemData = (MusicItemData) obj;
        this.$callback.invoke(musicItemData);
        return Unit.INSTANCE;
    }
}
