package unnamed;

/** Stand-in for an invented name of kotlin.jvm.internal.DefaultConstructorMarker: the marker parameter of a synthetic constructor, always null. */
public final class fgb {
}
