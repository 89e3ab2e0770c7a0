package reflect;

import kotlin.reflect.KProperty;

/** Stand-in for kotlin.reflect.KProperty under another name. */
public interface Property<V> extends KProperty<V> {
}
