/*
 * Applies a track choice from a player settings list. It builds new track parameters from the
 * current ones, adding an override for the held track source and enabling that track's group type,
 * and sets them on the player. It then passes the track's c to the adapter's u and calls dismiss
 * on J of the adapter's outer instance. All four values are captured in the constructor.
 */
package app.listeners2;

import android.view.View;

import mediasource.TrackSource;

import player.MediaPlayer2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Objects;

import listutil.ListUtil;
import trackselect.TrackOverride;

public final class EffectApplyClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.k_2 adapter;
    public final MediaPlayer2 player;
    public final TrackSource trackGroup;
    public final StyledPlayerControlView.j_2 track;

    public EffectApplyClickListener(StyledPlayerControlView.k_2 adapter, MediaPlayer2 player, TrackSource trackGroup, StyledPlayerControlView.j_2 track) {
        this.adapter = adapter;
        this.player = player;
        this.trackGroup = trackGroup;
        this.track = track;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyledPlayerControlView.k_2 trackAdapter = this.adapter;
        MediaPlayer2 mediaPlayer2 = this.player;
        TrackSource trackSource = this.trackGroup;
        StyledPlayerControlView.j_2 trackInfo = this.track;
        // A null adapter throws here, before the player's track parameters are changed.
        Objects.requireNonNull(trackAdapter);
        // Building from the existing parameters keeps their other settings. The override lists
        // only the single entry trackInfo.b, and the enabled type is taken from trackInfo.a's
        // group.
        mediaPlayer2.setTrackParameters(mediaPlayer2.getTrackParameters().toBuilder().setOverride(new TrackOverride(trackSource, ListUtil.listOf(trackInfo.b))).enableTrackType(trackInfo.a.group.type).build());
        trackAdapter.u(trackInfo.c);
        trackAdapter.this$0.J.dismiss();
    }
}
