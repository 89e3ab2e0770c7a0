package app.listeners2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.VideoPlayerCtvt;

import java.util.Objects;

import app.adapter.MusicAdapter;
import checks.NullChecks;

/**
 * kind picks the branch, and target must match that branch's cast. Any kind other than 0–2 needs a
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
        RecyclerView.Adapter adapter;
        switch (this.kind) {
            case 0:
                StyledPlayerControlView.f_2 settingHolder = (StyledPlayerControlView.f_2) this.target;
                StyledPlayerControlView styledPlayerControlView = settingHolder.this$0;
                int selectedTab = settingHolder.f();
                // Only positions 0 and 1 open a further list (F or H). Any other position just
                // dismisses J.
                if (selectedTab == 0) {
                    adapter = styledPlayerControlView.F;
                } else if (selectedTab != 1) {
                    styledPlayerControlView.J.dismiss();
                    return;
                } else {
                    adapter = styledPlayerControlView.H;
                }
                View view2 = styledPlayerControlView.b0;
                // b0 must be set. Otherwise a NullPointerException is thrown before f is called.
                Objects.requireNonNull(view2);
                styledPlayerControlView.f(adapter, view2);
                return;
            case 1:
                CtvtEditVideo ctvtEditVideo = (CtvtEditVideo) this.target;
                int editState = CtvtEditVideo.DEFAULT_STATE;
                NullChecks.checkParameter(ctvtEditVideo, "this$0");
                // The negative offset seeks 5000 backwards.
                CtvtEditVideo.seekBy(ctvtEditVideo, -5000);
                return;
            case 2:
                VideoPlayerCtvt videoPlayerCtvt = (VideoPlayerCtvt) this.target;
                int playerFlag = VideoPlayerCtvt.DEFAULT_FLAG;
                NullChecks.checkParameter(videoPlayerCtvt, "this$0");
                videoPlayerCtvt.getPlayer().togglePlayback();
                // scheduleHideControls runs after every toggle.
                videoPlayerCtvt.getPlayer().scheduleHideControls();
                return;
            default:
                MusicAdapter musicAdapter = (MusicAdapter) this.target;
                NullChecks.checkParameter(musicAdapter, "this$0");
                // The callback is always invoked with null.
                musicAdapter.onPlayClicked.invoke(null);
                return;
        }
    }
}
