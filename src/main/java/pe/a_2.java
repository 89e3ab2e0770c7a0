package pe;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * Stand-in for the R8 name of kotlin.random.AbstractPlatformRandom, whose getImpl() is called e() and
 * nextInt(from, until) d(..) here; the real members hand on to them.
 */
public abstract class a_2 extends AbstractPlatformRandom {

    public abstract int d(int from, int until);

    public abstract Random e();

    @Override
    public Random getImpl() {
        return e();
    }

    @Override
    public int nextInt(int from, int until) {
        return d(from, until);
    }
}
