/*
 * Click handler created for each bound TemplateListAdapter row. It passes the row's template to
 * onTemplateSelected, then records the row's bind-time position as selectedPosition. Last, it
 * rebinds the whole list so the old and new rows redraw their selected state.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.ItemTextTemplateInfor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener click cho item của TemplateListAdapter: báo template được chọn
 * và cập nhật vị trí đang chọn.
 */
public final class TemplateClickListener implements View.OnClickListener {

    public final TemplateListAdapter owner;
    public final ItemTextTemplateInfor template;
    public final int position;

    public TemplateClickListener(TemplateListAdapter owner, ItemTextTemplateInfor template, int position) {
        this.owner = owner;
        this.template = template;
        this.position = position;
    }



    @Override
    public final void onClick(View view) {
        TemplateListAdapter this$0 =  this.owner;
        ItemTextTemplateInfor $itemTemplate = this.template;
        int $position = this.position;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($itemTemplate, "$itemTemplate");
        // The callback runs before selectedPosition changes, so code inside it still sees the
        // previous selection on the adapter.
        this$0.onTemplateSelected.invoke($itemTemplate);
        this$0.selectedPosition = $position;
        this$0.notifyDataSetChanged();

    }
}
