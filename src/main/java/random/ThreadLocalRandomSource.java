/*
 * Draws numbers from the calling thread's own ThreadLocalRandom, so threads need no shared
 * generator.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import pe.a_2;

/**
 * Random source that uses {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomSource extends a_2 {

    @Override
    public final int d(int from, int until) {
        // from is inclusive and until exclusive. When from is not below until, as in d(3, 3),
        // IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random e() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
