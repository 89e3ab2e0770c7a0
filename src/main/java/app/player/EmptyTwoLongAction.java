/*
 * No-op two-argument callback, PlayerManager's default progress hook: i casts both arguments to
 * Number, discards their long values and returns Unit.
 */
package app.player;

import le.p_2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyTwoLongAction extends Lambda implements p_2 {
    public static final EmptyTwoLongAction INSTANCE = new EmptyTwoLongAction();

    public EmptyTwoLongAction() {
        super(2);
    }

    @Override
    public final Object i(Object p0, Object p1) {
        ((Number) p0).longValue();
        ((Number) p1).longValue();
        return Unit.INSTANCE;
    }
}
