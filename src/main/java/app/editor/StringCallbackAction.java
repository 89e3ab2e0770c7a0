/*
 * A no-argument function that calls the wrapped callback with the string captured at construction
 * and returns Unit, so a path can be delivered later just by running it.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackAction extends Lambda implements Function0 {
    public final Function1<String, Unit> $callback;
    public final String $path;

    public StringCallbackAction(Function1<? super String, Unit> function1, String str) {
        super(0);
        this.$callback = (Function1<String, Unit>) function1;
        this.$path = str;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(this.$path);
        return Unit.INSTANCE;
    }
}
