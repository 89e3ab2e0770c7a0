/*
 * Gathers the editor screen's views into one holder: playback buttons, seek bar and time labels, a
 * SlideSurfaceView, a CollagePuzzleView, effect layers, a tool pager and list, and several frame
 * containers. It does no inflation or lookup of its own, so every reference arrives through the
 * constructor. A nested ProgressOnlyBinding stands in for the progress bar in place of a view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.customview.frame.CollagePuzzleView;
import com.calmedor.core.renderer.SlideSurfaceView;

/**
 * Holds the views of the editor groupSeekbarControl layout. Every field is final and non-null, and b() returns
 * rootView, not groupSeekbarControl or toolBar.
 */
public final class EditorPanelBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnBackward;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final AppCompatImageView btnPausePlayCenter;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatTextView btnQuality;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FrameLayout frameAdsView;

  @NonNull
  public final FrameLayout frameBottomOne;

  @NonNull
  public final FrameLayout frameBottomTwo;

  /**
   * An animation view, separate from the plain ImageView held in frameStaticEffect.
   */
  @NonNull
  public final LottieAnimationView frameLottieEffect;

  @NonNull
  public final ImageView frameStaticEffect;

  @NonNull
  public final ConstraintLayout groupSeekbarControl;

  /**
   * A Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space guidelineTopSeekbar;

  /**
   * A binding, not a view; its views are reached through ProgressOnlyBinding's own fields.
   */
  @NonNull
  public final ProgressOnlyBinding progressBar;

  @NonNull
  public final SeekBar seekBarVideo;

  /**
   * Typed as SlideSurfaceView, so callers get that class's methods without casting.
   */
  @NonNull
  public final SlideSurfaceView slideshow;

  @NonNull
  public final FrameLayout stickerContainer;

  /**
   * A plain ConstraintLayout here, unlike the AppToolbar field of the same name in
   * EditorToolbarBinding.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ViewPager2 toolPager;

  @NonNull
  public final RecyclerView toolRV;

  @NonNull
  public final MaterialTextView tvCurrentTime;

  @NonNull
  public final MaterialTextView tvTotalTime;

  @NonNull
  public final CollagePuzzleView viewFrame;

  /**
   * A second LottieAnimationView, distinct from frameLottieEffect.
   */
  @NonNull
  public final LottieAnimationView viewLoading;

  /**
   * Takes twenty-six arguments in field order and assigns each one without checks. Arguments of
   * the same type, such as btnBackward and btnForward, can be swapped without a compile error, and
   * then bind the wrong views.
   */
  public EditorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnBackward,
      @NonNull AppCompatImageView btnForward, @NonNull AppCompatImageView btnPausePlayCenter,
      @NonNull AppCompatImageView btnPlayPause, @NonNull AppCompatTextView btnQuality,
      @NonNull MaterialButton btnSave, @NonNull FrameLayout frameAdsView,
      @NonNull FrameLayout frameBottomOne, @NonNull FrameLayout frameBottomTwo,
      @NonNull LottieAnimationView frameLottieEffect, @NonNull ImageView frameStaticEffect,
      @NonNull ConstraintLayout groupSeekbarControl, @NonNull Space guidelineTopSeekbar,
      @NonNull ProgressOnlyBinding progressBar, @NonNull SeekBar seekBarVideo,
      @NonNull SlideSurfaceView slideshow, @NonNull FrameLayout stickerContainer,
      @NonNull ConstraintLayout toolBar, @NonNull ViewPager2 toolPager,
      @NonNull RecyclerView toolRV, @NonNull MaterialTextView tvCurrentTime,
      @NonNull MaterialTextView tvTotalTime, @NonNull CollagePuzzleView viewFrame,
      @NonNull LottieAnimationView viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.btnPlayPause = btnPlayPause;
    this.btnQuality = btnQuality;
    this.btnSave = btnSave;
    this.frameAdsView = frameAdsView;
    this.frameBottomOne = frameBottomOne;
    this.frameBottomTwo = frameBottomTwo;
    this.frameLottieEffect = frameLottieEffect;
    this.frameStaticEffect = frameStaticEffect;
    this.groupSeekbarControl = groupSeekbarControl;
    this.guidelineTopSeekbar = guidelineTopSeekbar;
    this.progressBar = progressBar;
    this.seekBarVideo = seekBarVideo;
    this.slideshow = slideshow;
    this.stickerContainer = stickerContainer;
    this.toolBar = toolBar;
    this.toolPager = toolPager;
    this.toolRV = toolRV;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.viewFrame = viewFrame;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
