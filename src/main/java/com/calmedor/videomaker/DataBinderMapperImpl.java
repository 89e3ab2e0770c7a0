/*
 * Maps this module's eight data-binding layouts to their generated binding classes. getDataBinder
 * first turns a layout resource id into a local index 1 to 8 through layoutIds. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the binding.
 * tagLayoutIds runs the other way, from tag string to layout id, for getLayoutId.
 * collectDependencies lists the mappers of the base adapters library and of the core module.
 * Keeping the two tables in step ensures that a layout found by tag also gets a binder.
 */
package com.calmedor.videomaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AdjustBinding;
import app.binding.ImageTextBinding;
import app.binding.RatioListBinding;
import binding.SettingActivityBinding;
import app.binding.TabsPanelBinding;
import app.binding.TextPagerBinding;
import app.binding.TextSpacingBinding;
import app.binding.TitleIconBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout resource id to local index. SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder treats as a layout it does not handle; the capacity of 8 matches the eight
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // The values 1 to 8 are the case labels in getDataBinder. Adding a layout needs an entry
        // here, a matching case there and its tag in tagLayoutIds.
        layoutIds.put(R.layout.button_setting_option, 1);
        layoutIds.put(R.layout.edit_adjust_text_frgm, 2);
        layoutIds.put(R.layout.edit_text_panel_frgm, 3);
        layoutIds.put(R.layout.frgm_ratio_tool, 4);
        layoutIds.put(R.layout.frgm_text_color_tc, 5);
        layoutIds.put(R.layout.frgma_adjust, 6);
        layoutIds.put(R.layout.layout_item_adjust_image, 7);
        layoutIds.put(R.layout.setting_activity, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 for the two mappers added below; fresh instances are created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calmedor.videomaker.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.frgma_adjust gives 6, while a layout id not in the table gives 0
        // and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so this throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only the _0 tag of its own layout. Any other tag throws
                // IllegalArgumentException naming the layout and the tag received, so no case
                // falls out of the switch.
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/button_setting_option_0".equals(tag)) {
                            return new TitleIconBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for button_setting_option is invalid. Received: "
                                + tag);
                    case 2:
                        if ("layout/edit_adjust_text_frgm_0".equals(tag)) {
                            return new TextSpacingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for edit_adjust_text_frgm is invalid. Received: "
                                + tag);
                    case 3:
                        if ("layout/edit_text_panel_frgm_0".equals(tag)) {
                            return new TabsPanelBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for edit_text_panel_frgm is invalid. Received: "
                                + tag);
                    case 4:
                        if ("layout/frgm_ratio_tool_0".equals(tag)) {
                            return new RatioListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for frgm_ratio_tool is invalid. Received: "
                                + tag);
                    case 5:
                        if ("layout/frgm_text_color_tc_0".equals(tag)) {
                            return new TextPagerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for frgm_text_color_tc is invalid. Received: "
                                + tag);
                    case 6:
                        if ("layout/frgma_adjust_0".equals(tag)) {
                            return new AdjustBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for frgma_adjust is invalid. Received: "
                                + tag);
                    case 7:
                        if ("layout/layout_item_adjust_image_0".equals(tag)) {
                            return new ImageTextBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_item_adjust_image is invalid. Received: "
                                + tag);
                    case 8:
                        if ("layout/setting_activity_0".equals(tag)) {
                            return new SettingActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: "
                                + tag);
                }
            }
        }
        // Reached only for a layout id absent from layoutIds, since every stored index is one of
        // the eight cases, each of which returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array, or a layout id not in layoutIds, gives null without reading any view.
        if (views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is examined, and a missing tag throws.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        // Every path that does not throw ends here with null; no multi-view binding is created for
        // any of the eight layouts.
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/frgma_adjust_0", or 0 for a tag of no layout
     * here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = tagLayoutIds.get(tag);
        // Unboxing a null Integer would throw, so an unknown tag becomes 0 first.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only id 0, the change of every property, has a name here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * Tag string to layout resource id, read by getLayoutId. Although declared after the methods,
     * it is static, so it is filled during class initialization, before any instance method can
     * run.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(8);

    static {
        // Each key is the exact tag getDataBinder compares against, so a tag accepted there
        // resolves here to the same layout.
        tagLayoutIds.put("layout/button_setting_option_0", R.layout.button_setting_option);
        tagLayoutIds.put("layout/edit_adjust_text_frgm_0", R.layout.edit_adjust_text_frgm);
        tagLayoutIds.put("layout/edit_text_panel_frgm_0", R.layout.edit_text_panel_frgm);
        tagLayoutIds.put("layout/frgm_ratio_tool_0", R.layout.frgm_ratio_tool);
        tagLayoutIds.put("layout/frgm_text_color_tc_0", R.layout.frgm_text_color_tc);
        tagLayoutIds.put("layout/frgma_adjust_0", R.layout.frgma_adjust);
        tagLayoutIds.put("layout/layout_item_adjust_image_0", R.layout.layout_item_adjust_image);
        tagLayoutIds.put("layout/setting_activity_0", R.layout.setting_activity);
    }
}
