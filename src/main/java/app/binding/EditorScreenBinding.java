/*
 * Holds final references to the root and nineteen other views of the editor screen, including
 * playback buttons, the GPUPlayerView preview, timeline and overlay containers, a filmstrip list,
 * a pager, time labels and two Lottie animations. Each field is assigned once in the constructor
 * and never reassigned, and b() returns the root ConstraintLayout, so the binding carries no state
 * beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

public final class EditorScreenBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout timelineContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * loadingAnimation and successAnimation share the LottieAnimationView type, so the constructor
   * tells them apart only by position: the ninth argument versus the twentieth.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final GPUPlayerView videoView;

  @NonNull
  public final FrameLayout exportContainer;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView filmstrip;

  @NonNull
  public final MaterialTextView timeLabel;

  @NonNull
  public final MaterialTextView durationLabel;

  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * Parameters map one to one onto fields in the same order. Four AppCompatImageView, four
   * FrameLayout, two MaterialTextView and two LottieAnimationView parameters share types, so a
   * misordered call compiles and binds the wrong view, for example the export container landing in
   * previewContainer.
   */
  public EditorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView muteButton, @NonNull AppCompatImageView fullscreenButton,
      @NonNull FrameLayout previewContainer, @NonNull FrameLayout timelineContainer,
      @NonNull FrameLayout overlayContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ImageView thumbnailView, @NonNull Space spacer, @NonNull SeekBar progressBar,
      @NonNull GPUPlayerView videoView, @NonNull FrameLayout exportContainer,
      @NonNull AppToolbar toolbar, @NonNull ViewPager2 pager, @NonNull RecyclerView filmstrip,
      @NonNull MaterialTextView timeLabel, @NonNull MaterialTextView durationLabel,
      @NonNull LottieAnimationView successAnimation) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.playButton = playButton;
    this.muteButton = muteButton;
    this.fullscreenButton = fullscreenButton;
    this.previewContainer = previewContainer;
    this.timelineContainer = timelineContainer;
    this.overlayContainer = overlayContainer;
    this.loadingAnimation = loadingAnimation;
    this.thumbnailView = thumbnailView;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.exportContainer = exportContainer;
    this.toolbar = toolbar;
    this.pager = pager;
    this.filmstrip = filmstrip;
    this.timeLabel = timeLabel;
    this.durationLabel = durationLabel;
    this.successAnimation = successAnimation;
  }

  /**
   * Returns the root layout passed in as rootView; no other field is returned here.
   */
  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
