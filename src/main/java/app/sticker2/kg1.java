package app.sticker2;

import kotlin.ResultKt;

/** Stand-in for the kotlin.Result helpers that R8 moved into this class; each hands on to kotlin.ResultKt. */
public final class kg1 {

    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object d(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
