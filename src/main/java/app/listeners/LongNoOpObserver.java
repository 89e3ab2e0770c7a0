/*
 * Stateless Function1 shared through INSTANCE; invoke only unboxes its argument as a long and
 * returns Unit.INSTANCE, so a null argument throws NullPointerException.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LongNoOpObserver extends Lambda implements Function1 {

    public static final LongNoOpObserver INSTANCE;

    public LongNoOpObserver() {
        super(1);
    }

    @Override
    public final Object invoke(final Object value) {
        ((Number) value).longValue();
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new LongNoOpObserver();
    }
}
