/*
 * Row click handler for EditImageAdapter that does nothing when the clicked row is already the
 * selected one.
 */
package app.adapter;

import android.view.View;

public final class SelectPositionClickListener implements View.OnClickListener {
    public final EditImageAdapter adapter;
    public final int position;

    public SelectPositionClickListener(EditImageAdapter editImageAdapter, int position) {
        this.adapter = editImageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EditImageAdapter adapter = this.adapter;
        int position = this.position;
        if (adapter.selectedPosition != position) {
            // The callback runs before setSelectedPosition, so during the callback the adapter
            // still holds the previous selection.
            adapter.onPositionClick.invoke(Integer.valueOf(position));
            adapter.setSelectedPosition(position);
        }
    }
}
