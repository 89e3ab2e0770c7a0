/*
 * Trims a trace of over 1024 elements with the given trimmers in order and returns the first
 * result within that limit. Shorter traces come back unchanged.
 */
package stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new HeadTailStackTraceTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] out = elements;
        // Each trimmer gets the original trace; stop as soon as one result is short enough.
        for (StackTraceTrimmer trimmer : trimmers) {
            if (out.length <= 1024) {
                return out;
            }
            out = trimmer.trim(elements);
        }
        // With no trimmers, or when the last result is still too long, the head-and-tail fallback
        // cuts that result to exactly 1024.
        if (out.length > 1024) {
            out = fallbackTrimmer.trim(out);
        }
        return out;
    }
}
