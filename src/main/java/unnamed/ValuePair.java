package unnamed;

/** Stand-in for the invented name of a pair with public first/second fields used by the older line; it is android.util.Pair. */
public class ValuePair<F, S> extends android.util.Pair<F, S> {
    public ValuePair(F first, S second) {
        super(first, second);
    }
}
