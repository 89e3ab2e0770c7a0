/*
 * Adapts a two-argument function into a Comparator. compare calls the function with both objects
 * and converts its result to an int, so a result that is not a Number makes the cast throw.
 */
package app.editor;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;

public final class LambdaComparator implements Comparator {
    public final Function2 $compareFn;

    public LambdaComparator(Function2 function2) {
        this.$compareFn = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.$compareFn.invoke(obj, obj2)).intValue();
    }
}
