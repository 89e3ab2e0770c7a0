/*
 * Holds the views of an ExoPlayer PlayerView screen: play, pause and fullscreen buttons, a
 * constraint Group of controls, an overlay layout, a thumbnail, a seek bar, three labels and a
 * divider. All are final references set once in the constructor, and b() returns the root
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

public final class VideoPlayerBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  @NonNull
  public final AppCompatImageView fullscreenButton;

  /**
   * A ConstraintLayout Group is a helper rather than a container; it applies visibility changes to
   * the views it references all together.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView currentTimeLabel;

  @NonNull
  public final MaterialTextView totalTimeLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final View dividerView;

  /**
   * rootView and overlayLayout share ConstraintLayout, and the four AppCompatImageView and three
   * MaterialTextView parameters also share types, so only argument order places them.
   */
  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView pauseButton,
      @NonNull AppCompatImageView fullscreenButton, @NonNull Group controlsGroup,
      @NonNull ConstraintLayout overlayLayout, @NonNull AppCompatImageView thumbnailView,
      @NonNull PlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull MaterialTextView currentTimeLabel, @NonNull MaterialTextView totalTimeLabel,
      @NonNull MaterialTextView titleLabel, @NonNull View dividerView) {
    this.rootLayout = rootView;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.fullscreenButton = fullscreenButton;
    this.controlsGroup = controlsGroup;
    this.overlayLayout = overlayLayout;
    this.thumbnailView = thumbnailView;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.currentTimeLabel = currentTimeLabel;
    this.totalTimeLabel = totalTimeLabel;
    this.titleLabel = titleLabel;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
