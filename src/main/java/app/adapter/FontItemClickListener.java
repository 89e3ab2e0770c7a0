/*
 * Handles a tap on a font row. It builds a font file name from the item, reports it, stores the
 * tapped position as the selection and redraws the list.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.FontItem;

import kotlin.jvm.internal.Intrinsics;

public final class FontItemClickListener implements View.OnClickListener {

    public final FontItem item;

    public final FontAdapter adapter;

    public final int position;

    public FontItemClickListener(FontItem fontItem, FontAdapter fontAdapter, int i) {
        this.item = fontItem;
        this.adapter = fontAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FontItem fontItem = this.item;
        FontAdapter fontAdapter = this.adapter;
        int i = this.position;
        String str;
        Intrinsics.checkNotNullParameter(fontItem, "$item");
        Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
        // The extension follows the item's isOtf flag. A font named Serif gives Serif.otf if the
        // flag is set, else Serif.ttf.
        if (fontItem.isOtf()) {
            str = fontItem.getName() + ".otf";
        } else {
            str = fontItem.getName() + ".ttf";
        }
        fontAdapter.onFontSelected.invoke(str);
        // notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one
        // is drawn from selectedIndex.
        fontAdapter.selectedIndex = i;
        fontAdapter.notifyDataSetChanged();
    }
}
