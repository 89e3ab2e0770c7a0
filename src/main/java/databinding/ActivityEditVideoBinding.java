/*
 * Keeps the nineteen child views of the editing layout, plus its root, as public final fields, so
 * the activity can use each widget without another lookup. The constructor is the only writer: it
 * stores each argument in the field of the same name, and the binding holds them unchanged from
 * then on. getRoot returns the ConstraintLayout at the top of the layout, which is the view a
 * ViewBinding caller attaches or shows.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calmedor.videomaker.customview.AppToolbar;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_edit_video. The caller (EditVideoActivity.createBinding) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class ActivityEditVideoBinding implements ViewBinding {
    /**
     * The same object getRoot returns, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * btnBackward and btnForward share the type AppCompatImageView, as do btnPausePlayCenter and
     * btnPlayPause, so the compiler cannot catch two of them passed in swapped order.
     */
    @NonNull
    public final AppCompatImageView btnBackward;

    @NonNull
    public final AppCompatImageView btnForward;

    @NonNull
    public final AppCompatImageView btnPausePlayCenter;

    @NonNull
    public final AppCompatImageView btnPlayPause;

    @NonNull
    public final FrameLayout frameAdsView;

    @NonNull
    public final FrameLayout frameBottomOne;

    @NonNull
    public final FrameLayout frameBottomTwo;

    @NonNull
    public final LottieAnimationView frameLottieEffect;

    @NonNull
    public final ImageView frameStaticEffect;

    @NonNull
    public final Space guidelineTopSeekbar;

    @NonNull
    public final SeekBar seekBarVideo;

    @NonNull
    public final GPUPlayerView slideshow;

    @NonNull
    public final FrameLayout stickerContainer;

    @NonNull
    public final AppToolbar toolBar;

    @NonNull
    public final ViewPager2 toolPager;

    @NonNull
    public final RecyclerView toolRV;

    @NonNull
    public final MaterialTextView tvCurrentTime;

    @NonNull
    public final MaterialTextView tvTotalTime;

    @NonNull
    public final LottieAnimationView viewLoading;

    public ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBackward,
            @NonNull AppCompatImageView btnForward,
            @NonNull AppCompatImageView btnPausePlayCenter,
            @NonNull AppCompatImageView btnPlayPause,
            @NonNull FrameLayout frameAdsView,
            @NonNull FrameLayout frameBottomOne,
            @NonNull FrameLayout frameBottomTwo,
            @NonNull LottieAnimationView frameLottieEffect,
            @NonNull ImageView frameStaticEffect,
            @NonNull Space guidelineTopSeekbar,
            @NonNull SeekBar seekBarVideo,
            @NonNull GPUPlayerView slideshow,
            @NonNull FrameLayout stickerContainer,
            @NonNull AppToolbar toolBar,
            @NonNull ViewPager2 toolPager,
            @NonNull RecyclerView toolRV,
            @NonNull MaterialTextView tvCurrentTime,
            @NonNull MaterialTextView tvTotalTime,
            @NonNull LottieAnimationView viewLoading) {
        this.rootView = rootView;
        this.btnBackward = btnBackward;
        this.btnForward = btnForward;
        this.btnPausePlayCenter = btnPausePlayCenter;
        this.btnPlayPause = btnPlayPause;
        this.frameAdsView = frameAdsView;
        this.frameBottomOne = frameBottomOne;
        this.frameBottomTwo = frameBottomTwo;
        this.frameLottieEffect = frameLottieEffect;
        this.frameStaticEffect = frameStaticEffect;
        this.guidelineTopSeekbar = guidelineTopSeekbar;
        this.seekBarVideo = seekBarVideo;
        this.slideshow = slideshow;
        this.stickerContainer = stickerContainer;
        this.toolBar = toolBar;
        this.toolPager = toolPager;
        this.toolRV = toolRV;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // No copy or lookup: each call returns the same rootView instance the constructor stored.
        return rootView;
    }
}
