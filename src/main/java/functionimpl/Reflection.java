package functionimpl;

/** Stand-in for kotlin.jvm.internal.Reflection; kotlinClass(..) hands on to getOrCreateKotlinClass. */
public final class Reflection {

    public static kotlin.reflect.KClass kotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
