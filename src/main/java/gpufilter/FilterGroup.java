/*
 * Chains filters over one pixel array, each working in place so the next reads its output; destroy
 * releases every member, then the group's own tasks.
 */
package gpufilter;

import java.util.ArrayList;
import java.util.List;

/** Runs its filters one after another, each on the previous one's output. */
public class FilterGroup extends ImageFilter {
    public final List<ImageFilter> filters;

    public FilterGroup(List<? extends ImageFilter> filters) {
        // A copy: later changes to the caller's list don't reach the group.
        this.filters = new ArrayList<>(filters);
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (ImageFilter filter : filters) {
            filter.apply(pixels, width, height);
        }
    }

    @Override
    public void destroy() {
        for (ImageFilter filter : filters) {
            filter.destroy();
        }
        super.destroy();
    }
}
