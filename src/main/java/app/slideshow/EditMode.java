/*
 * Five editing modes, as plain constants with no data or behaviour.
 */
package app.slideshow;

public enum EditMode {
    CUT,
    EDIT,
    COMBINE_SLIDE,
    EXTRACT_AUDIO,
    SPEED
}
