package le;

import kotlin.jvm.functions.Function1;

/** Stand-in for the R8 name of kotlin.jvm.functions.Function1. */
public interface l_2<P1, R> extends Function1<P1, R> {
}
