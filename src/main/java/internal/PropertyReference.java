package internal;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.internal.PropertyReference1 under another name: a property reference that is also handed
 * on as a Function1 (its invoke is PropertyReference1's, which calls get).
 */
public abstract class PropertyReference extends PropertyReference1 implements Function1 {
}
