/*
 * Singleton state marker whose only behaviour is printing itself as "Active".
 */
package app.eventloop;

import app.eventloop.h1_2;

public final class ActiveState implements h1_2 {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
