/*
 * No-op zero-argument callback: c returns Unit and does nothing else, and PlayerManager uses it as
 * its default end hook.
 */
package app.player;

import kotlin.Unit;

import le.a_2;

import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object c() {
        return Unit.INSTANCE;
    }
}
