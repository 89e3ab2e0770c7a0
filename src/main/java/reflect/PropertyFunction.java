package reflect;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1 under another name (the key function of a property delegate). */
public interface PropertyFunction<P1, R> extends Function1<P1, R> {
}
