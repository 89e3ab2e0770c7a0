package internal;

import kotlin.jvm.internal.PropertyReference1;

/**
 * Stand-in for kotlin.jvm.internal.PropertyReference1 under another name: a property reference that is also handed
 * on as a functions.Function1 (its invoke is PropertyReference1's, which calls get).
 */
public abstract class PropertyReference extends PropertyReference1 implements functions.Function1 {
}
