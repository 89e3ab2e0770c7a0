/*
 * Handles a tap on one entry of a player options list. When position differs from the adapter's f,
 * it passes e[position] and the outer control view to StyledPlayerControlView.b; in both cases it
 * then calls dismiss on that view's J.
 */
package app.listeners2;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.d_2 adapter;
    public final int position;

    public TrackOptionClickListener(StyledPlayerControlView.d_2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyledPlayerControlView.d_2 trackOptions = this.adapter;
        int index = this.position;
        // Tapping the entry whose index equals f skips the call but still dismisses.
        if (index != trackOptions.f) {
            StyledPlayerControlView.b(trackOptions.this$0, trackOptions.e[index]);
        }
        trackOptions.this$0.J.dismiss();
    }
}
