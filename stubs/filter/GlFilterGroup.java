// Plain stand-in for the GPU video library's GlFilterGroup (not served here): a chain of GL
// filters, which are a renderer and draw nothing here.
package filter;

import java.util.Arrays;
import java.util.List;

public class GlFilterGroup extends GlFilter {
    public final List<GlFilter> filters;

    public GlFilterGroup(GlFilter... filters) {
        this.filters = Arrays.asList(filters);
    }
}
