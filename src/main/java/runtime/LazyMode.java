package runtime;

import kotlin.LazyThreadSafetyMode;

/** Holder for kotlin.LazyThreadSafetyMode under another name (an enum, so it cannot be extended). */
public final class LazyMode {

    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
