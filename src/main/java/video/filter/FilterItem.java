package video.filter;

import android.content.Context;

import filter.GlFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The video and slide filters. Slides and the saved settings keep a filter by its name, and the
 * panels show it by name. NONE leaves the frames as they are; it is the only filter the GL filter
 * stand-in can render, so it is the only entry.
 */
public enum FilterItem {
    NONE;

    /**
     * A new list, in declaration order, for the magic filter adapter.
     */
    public static List<FilterItem> createFilterList() {
        return new ArrayList<>(Arrays.asList(values()));
    }

    /**
     * The filters of the photo filter panel.
     */
    public static List<FilterItem> createNormalFilters() {
        return createFilterList();
    }

    /**
     * The filters of the video filter panel.
     */
    public static List<FilterItem> createMagicFilters() {
        return createFilterList();
    }

    /**
     * The GL filter that draws the given filter; NONE draws the frame unchanged.
     */
    public static GlFilter createGlFilter(FilterItem filter, Context context) {
        return new GlFilter();
    }
}
