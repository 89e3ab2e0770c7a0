package me;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in for the R8 name of kotlin.jvm.internal.Reflection; a(..) hands on to getOrCreateKotlinClass. */
public final class v_2 {

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
