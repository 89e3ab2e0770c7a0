package app.sticker2;

import com.calmedor.core.model.AspectRatio;

import kotlin.ResultKt;

/**
 * Stand-in for the kotlin.Result helpers that R8 moved into this class; each hands on to kotlin.ResultKt.
 * h is the app's ratio label that R8 put beside them.
 */
public final class kg1 {

    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object d(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The ratio as its label, width to height: "16:9". */
    public static String h(AspectRatio ratio) {
        return ratio.getWidth() + ":" + ratio.getHeight();
    }
}
