/*
 * Click handler for TransitionAdapter's thumbnail rows. For any row but the last, it stores the
 * bind-time position as selectedIndex, selects the slide, reports the position through
 * onItemSelected and then redraws every row.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.SlideDataItem;

public final class TransitionItemClickListener implements View.OnClickListener {
    public final int position;
    public final TransitionAdapter adapter;
    public final SlideDataItem item;

    public TransitionItemClickListener(int position, TransitionAdapter transitionAdapter, SlideDataItem slideDataItem) {
        this.position = position;
        this.adapter = transitionAdapter;
        this.item = slideDataItem;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        TransitionAdapter adapter = this.adapter;
        SlideDataItem item = this.item;
        // The last item has no transition after it
        if (position < adapter.getItemCount() - 1) {
            adapter.selectedIndex = position;
            adapter.selectItem(item);
            adapter.onItemSelected.invoke(Integer.valueOf(position));
            // The full redraw moves the active transition icon from the previously selected row to
            // the new one.
            adapter.notifyDataSetChanged();
        }
    }
}
