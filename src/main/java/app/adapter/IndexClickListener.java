/*
 * Selects a speed option by the position captured at bind time. It stores the index as the
 * adapter's selection, reports it through onSpeedSelected, and then redraws every row so the
 * highlight moves.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {

    public final SpeedAdapter adapter;

    public final int position;

    public IndexClickListener(SpeedAdapter speedAdapter, int i) {
        this.adapter = speedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SpeedAdapter speedAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(speedAdapter, "this$0");
        speedAdapter.setSelectedItem(i);
        speedAdapter.getOnSpeedSelected().invoke(i);
        speedAdapter.notifyDataSetChanged();
    }
}
