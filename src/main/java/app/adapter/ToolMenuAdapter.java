/*
 * Builds the tool menu list from string resources and ToolType values, choosing one of two fixed
 * sets by the useAltTools flag given at construction. loadTools fills the list and selects its
 * first entry. spanCount just returns the item count, so it reflects whatever loadTools last set.
 */
package app.adapter;

import android.content.Context;

import com.calmedor.core.model.DataToolItem;
import com.calmedor.videomaker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.calmedor.core.model.ToolType;

import java.util.ArrayList;

public final class ToolMenuAdapter extends BaseToolAdapter<DataToolItem> {
    public final Function2<DataToolItem, Integer, Unit> onToolClick;
    public final boolean useAltTools;

    public ToolMenuAdapter(Context context, boolean useAltTools, Function2<? super DataToolItem, ? super Integer, ?> onToolClick) {
        super(context);
        this.useAltTools = useAltTools;
        this.onToolClick = (Function2<DataToolItem, Integer, Unit>) onToolClick;
    }

    /**
     * Resolves the label through the adapter's context, so the text follows that context's current
     * resources.
     */
    public static final DataToolItem createToolItem(ToolMenuAdapter adapter, int strId, ToolType toolType) {
        String string = adapter.getContext().getString(strId);
        return new DataToolItem(string, toolType);
    }

    /** The alternate set is laid out as this many equal cells across the screen, one per tool. */
    public final int spanCount() {
        return getItemCount();
    }

    public final void loadTools() {
        ArrayList list;
        // The default set has ten tools starting with TRANSITION; the alternate set has six
        // starting with EFFECT and adds MAGIC and FILTER.
        if (!this.useAltTools) {
            list = com.google.gson.internal.b_2.c(new DataToolItem[]{createToolItem(this, R.string.tv_transition_tool, ToolType.TRANSITION), createToolItem(this, R.string.tv_tool_music, ToolType.MUSIC), createToolItem(this, R.string.effect, ToolType.EFFECT), createToolItem(this, R.string.tv_tool_frame, ToolType.FRAME), createToolItem(this, R.string.duration, ToolType.DURATION), createToolItem(this, R.string.tv_tool_ratio, ToolType.RATIO), createToolItem(this, R.string.tv_sticker_tool, ToolType.STICKER), createToolItem(this, R.string.tv_text_tool, ToolType.TEXT), createToolItem(this, R.string.tv_tool_edit_clip, ToolType.EDIT_CLIP), createToolItem(this, R.string.tv_tool_photo, ToolType.SORT)});
        } else {
            list = com.google.gson.internal.b_2.c(new DataToolItem[]{createToolItem(this, R.string.effect, ToolType.EFFECT), createToolItem(this, R.string.lbl_magic, ToolType.MAGIC), createToolItem(this, R.string.filter, ToolType.FILTER), createToolItem(this, R.string.tv_tool_music, ToolType.MUSIC), createToolItem(this, R.string.tv_sticker_tool, ToolType.STICKER), createToolItem(this, R.string.tv_text_tool, ToolType.TEXT)});
        }
        // The items are set before one is selected. list.get(0) needs a non-empty list, which both
        // fixed sets are, so the initial selection is TRANSITION or EFFECT.
        setItems(list);
        selectItem((DataToolItem) list.get(0));
    }
}
