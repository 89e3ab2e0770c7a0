// Stand-in for Mp4Composer's FillMode (not served here): how the input frame fits the output size.
package composer;

public enum FillMode {
    /** The whole frame shows, scaled to fit, with black bars on the free sides. */
    PRESERVE_ASPECT_FIT
}
