// Plain stand-in for the OpenGL video filter class of the GPU video library (not served here): a
// renderer. It draws nothing; the composer and the player view keep the frames as they are.
package filter;

public class GlFilter {
}
