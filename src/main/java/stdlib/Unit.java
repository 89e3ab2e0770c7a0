package stdlib;

/** Holder for kotlin.Unit under another name (kotlin.Unit is final): INSTANCE is Unit.INSTANCE. */
public final class Unit {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
