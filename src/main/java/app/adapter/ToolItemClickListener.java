/*
 * Click handler for TransitionAdapter's duration rows: it selects the given value, reports it
 * through onItemSelected and then redraws all rows.
 */
package app.adapter;

import android.view.View;

public final class ToolItemClickListener implements View.OnClickListener {
    public final TransitionAdapter adapter;
    public final int position;

    public ToolItemClickListener(TransitionAdapter transitionAdapter, int position) {
        this.adapter = transitionAdapter;
        // TransitionAdapter passes the row's integer item value here, not its row index.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TransitionAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectItem(Integer.valueOf(position));
        adapter.onItemSelected.invoke(Integer.valueOf(position));
        adapter.notifyDataSetChanged();
    }
}
