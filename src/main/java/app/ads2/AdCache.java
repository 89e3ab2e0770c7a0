/*
 * Holds one shared static WeakHashMap; being raw-typed, it accepts any Object keys and values.
 */
package app.ads2;

import java.util.WeakHashMap;

@Deprecated
public final class AdCache {

    public static final WeakHashMap cache = new WeakHashMap();
}
