package me;

/** Stand-in for kotlin.jvm.internal.Reflection under its half-renamed name; a(..) is the one of v_2. */
public final class Reflection {

    public static kotlin.reflect.KClass a(Class javaClass) {
        return v_2.a(javaClass);
    }
}
