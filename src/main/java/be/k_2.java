package be;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for the R8 name of kotlin.collections.CollectionsKt's removeAll(predicate); G(..) hands on to it. */
public class k_2 {

    public static <T> boolean G(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
