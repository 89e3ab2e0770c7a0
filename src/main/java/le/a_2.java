package le;

import kotlin.jvm.functions.Function0;

/** Stand-in for the R8 name of kotlin.jvm.functions.Function0, whose invoke is called c() here. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {

    R c();

    @Override
    default R invoke() {
        return c();
    }
}
