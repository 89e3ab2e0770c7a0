/*
 * Sends a playback-control click to one of three screens, chosen by kind. It either seeks the
 * editor by -5000, toggles playback in the player screen and then schedules the controls to hide,
 * or fires the music adapter's play callback. The fields are set once in the constructor and only
 * read in onClick.
 */
package app.listeners2;

import android.view.View;

import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import app.adapter.MusicAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the branch, and target must match that branch's cast. Any kind other than 1–2 needs a
 * MusicAdapter.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                CtvtEditVideo ctvtEditVideo = (CtvtEditVideo) this.target;
                // The check reports a null target under the name this$0, so a null target fails
                // here before any playback call is made.
                Intrinsics.checkNotNullParameter(ctvtEditVideo, "this$0");
                CtvtEditVideo.seekBy(ctvtEditVideo, -5000);
                return;
            case 2:
                VideoPlayerCtvt videoPlayerCtvt = (VideoPlayerCtvt) this.target;
                Intrinsics.checkNotNullParameter(videoPlayerCtvt, "this$0");
                videoPlayerCtvt.getPlayer().togglePlayback();
                // This runs after the toggle on every click, whether playback was started or
                // paused.
                videoPlayerCtvt.getPlayer().scheduleHideControls();
                return;
            default:
                MusicAdapter musicAdapter = (MusicAdapter) this.target;
                Intrinsics.checkNotNullParameter(musicAdapter, "this$0");
                // The callback is invoked with null rather than with a track or position.
                musicAdapter.onPlayClicked.invoke(null);
                return;
        }
    }
}
