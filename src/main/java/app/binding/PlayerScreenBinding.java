/*
 * Holds the root and fifteen other views of a player screen: six image buttons, a container, a
 * divider, a seek bar, a GPUPlayerView video, an item list, the AppToolbar, start and end labels
 * and a loading animation. All are final and set once in the constructor; b() returns the root
 * ConstraintLayout, and the class keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

public final class PlayerScreenBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView undoButton;

  @NonNull
  public final AppCompatImageView redoButton;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final GPUPlayerView videoView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * startLabel and endLabel are both MaterialTextViews and are placed only by their position after
   * toolbar in the constructor.
   */
  @NonNull
  public final MaterialTextView startLabel;

  @NonNull
  public final MaterialTextView endLabel;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * The six AppCompatImageView parameters, backButton through deleteButton, share one type, so
   * their order alone decides which field each lands in. Passing undoButton and redoButton in
   * swapped positions compiles and inverts the two buttons.
   */
  public PlayerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView saveButton,
      @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView undoButton,
      @NonNull AppCompatImageView redoButton, @NonNull AppCompatImageView deleteButton,
      @NonNull FrameLayout container, @NonNull View dividerView, @NonNull SeekBar seekBar,
      @NonNull GPUPlayerView videoView, @NonNull RecyclerView itemList, @NonNull AppToolbar toolbar,
      @NonNull MaterialTextView startLabel, @NonNull MaterialTextView endLabel,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.deleteButton = deleteButton;
    this.container = container;
    this.dividerView = dividerView;
    this.seekBar = seekBar;
    this.videoView = videoView;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.loadingAnimation = loadingAnimation;
  }

  /**
   * Returns the rootView argument kept in rootLayout.
   */
  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
