package me;

/**
 * Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its R8 name (the real class cannot be made):
 * the type of the unused last parameter of the synthetic constructors, which callers pass as null.
 */
public final class e_2 {

    private e_2() {
    }
}
