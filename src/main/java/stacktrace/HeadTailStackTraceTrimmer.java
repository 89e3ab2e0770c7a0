/*
 * Cuts an over-long trace to exactly maxLength elements by joining its two ends and dropping the
 * middle. A shorter trace is returned as the same array.
 */
package stacktrace;

/**
 * Keeps the start and the end of a stack trace that is longer than the limit.
 */
public final class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxLength;

    public HeadTailStackTraceTrimmer() {
        this.maxLength = 1024;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= maxLength) {
            return elements;
        }
        // For 3000 elements, out holds indices 0 to 511 and then 2488 to 2999.
        int keepFromStart = maxLength / 2;
        int keepFromEnd = maxLength - keepFromStart;
        StackTraceElement[] out = new StackTraceElement[maxLength];
        System.arraycopy(elements, 0, out, 0, keepFromStart);
        System.arraycopy(
                elements,
                elements.length - keepFromEnd,
                out,
                keepFromStart,
                keepFromEnd
        );
        return out;
    }
}
