/*
 * Keeps the fifteen child views of the speed layout, plus its root ConstraintLayout, as public
 * final fields. The constructor is the only writer and stores each argument in the field of the
 * same name. After that the binding does not change, and getRoot returns the root for ViewBinding
 * callers.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calmedor.videomaker.customview.AppToolbar;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_speed_video. The caller (SpeedVideoActivity.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class ActivitySpeedVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Six fields share the type AppCompatImageView (btnBackward, btnClose, btnForward,
     * btnPausePlayCenter, btnPlayPause, btnSave), so swapping any two at the call site compiles
     * and goes unnoticed until the wrong button reacts.
     */
    @NonNull
    public final AppCompatImageView btnBackward;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView btnForward;

    @NonNull
    public final AppCompatImageView btnPausePlayCenter;

    @NonNull
    public final AppCompatImageView btnPlayPause;

    @NonNull
    public final AppCompatImageView btnSave;

    @NonNull
    public final FrameLayout frameAdsView;

    /**
     * Typed as plain View, so any view class in the layout fits here; code using it gets only View
     * methods.
     */
    @NonNull
    public final View line;

    @NonNull
    public final SeekBar seekBarVideo;

    @NonNull
    public final GPUPlayerView slideshow;

    @NonNull
    public final RecyclerView speedRv;

    @NonNull
    public final AppToolbar toolBar;

    /**
     * tvCurrentTime and tvTotalTime are both MaterialTextView, another pair the constructor cannot
     * tell apart by type.
     */
    @NonNull
    public final MaterialTextView tvCurrentTime;

    @NonNull
    public final MaterialTextView tvTotalTime;

    @NonNull
    public final LottieAnimationView viewLoading;

    public ActivitySpeedVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBackward,
            @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatImageView btnForward,
            @NonNull AppCompatImageView btnPausePlayCenter,
            @NonNull AppCompatImageView btnPlayPause,
            @NonNull AppCompatImageView btnSave,
            @NonNull FrameLayout frameAdsView,
            @NonNull View line,
            @NonNull SeekBar seekBarVideo,
            @NonNull GPUPlayerView slideshow,
            @NonNull RecyclerView speedRv,
            @NonNull AppToolbar toolBar,
            @NonNull MaterialTextView tvCurrentTime,
            @NonNull MaterialTextView tvTotalTime,
            @NonNull LottieAnimationView viewLoading) {
        this.rootView = rootView;
        this.btnBackward = btnBackward;
        this.btnClose = btnClose;
        this.btnForward = btnForward;
        this.btnPausePlayCenter = btnPausePlayCenter;
        this.btnPlayPause = btnPlayPause;
        this.btnSave = btnSave;
        this.frameAdsView = frameAdsView;
        this.line = line;
        this.seekBarVideo = seekBarVideo;
        this.slideshow = slideshow;
        this.speedRv = speedRv;
        this.toolBar = toolBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored rootView itself each time, never a new view.
        return rootView;
    }
}
