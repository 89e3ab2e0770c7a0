package ae;

/** Holder for kotlin.Unit under its R8 name (kotlin.Unit is final): a is Unit.INSTANCE. */
public final class p_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
