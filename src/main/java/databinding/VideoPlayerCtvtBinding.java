/*
 * Keeps the twelve child views of the player layout, plus its root ConstraintLayout, as public
 * final fields set once by the constructor. Unlike the two editor bindings, it holds an ExoPlayer
 * PlayerView rather than a GPUPlayerView, and a ConstraintLayout Group for the overlay.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/video_player_ctvt. The caller (VideoPlayerCtvt.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class VideoPlayerCtvtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnFastForward;

    @NonNull
    public final AppCompatImageView btnPlayPause;

    @NonNull
    public final AppCompatImageView btnSlowForward;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * toggling groupOverlay can hide or show several overlay views at once.
     */
    @NonNull
    public final Group groupOverlay;

    /**
     * header is itself a ConstraintLayout, a nested container distinct from rootView although both
     * share a type.
     */
    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SeekBar seekBarVideo;

    @NonNull
    public final MaterialTextView tvCurrentTime;

    @NonNull
    public final MaterialTextView tvTitleVideo;

    @NonNull
    public final MaterialTextView tvTotalTime;

    @NonNull
    public final View viewOverlay;

    /**
     * Arguments follow the field order; btnFastForward, btnPlayPause, btnSlowForward and ivBack
     * are all AppCompatImageView, so nothing but this listing checks their order.
     */
    public VideoPlayerCtvtBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnFastForward,
            @NonNull AppCompatImageView btnPlayPause,
            @NonNull AppCompatImageView btnSlowForward,
            @NonNull Group groupOverlay,
            @NonNull ConstraintLayout header,
            @NonNull AppCompatImageView ivBack,
            @NonNull PlayerView playerView,
            @NonNull SeekBar seekBarVideo,
            @NonNull MaterialTextView tvCurrentTime,
            @NonNull MaterialTextView tvTitleVideo,
            @NonNull MaterialTextView tvTotalTime,
            @NonNull View viewOverlay) {
        this.rootView = rootView;
        this.btnFastForward = btnFastForward;
        this.btnPlayPause = btnPlayPause;
        this.btnSlowForward = btnSlowForward;
        this.groupOverlay = groupOverlay;
        this.header = header;
        this.ivBack = ivBack;
        this.playerView = playerView;
        this.seekBarVideo = seekBarVideo;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTitleVideo = tvTitleVideo;
        this.tvTotalTime = tvTotalTime;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored rootView, not header, though both are ConstraintLayout.
        return rootView;
    }
}
