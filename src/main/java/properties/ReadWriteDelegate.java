package properties;

/**
 * Stand-in for kotlin.properties.ReadWriteProperty under another name. Its implementers take reflect.Property, not
 * KProperty, so they cannot be the real interface; nothing calls it through this type, so it declares nothing.
 */
public interface ReadWriteDelegate<T, V> {
}
