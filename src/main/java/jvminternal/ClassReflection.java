package jvminternal;

import kotlin.jvm.internal.Reflection;

/** Stand-in for kotlin.jvm.internal.Reflection; kotlinClass(..) hands on to getOrCreateKotlinClass. */
public final class ClassReflection {

    public static kotlin.reflect.KClass kotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
