/*
 * Holds a progress overlay's back and close buttons, two plain Views, a ContentLoadingProgressBar
 * and a FrameLayout container under a ConstraintLayout root that b() returns. Every reference is
 * final and assigned once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressOverlayBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View dimView;

  @NonNull
  public final View scrimView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  /**
   * backButton and closeButton share AppCompatImageView, and dimView and scrimView are both plain
   * Views, so each pair is told apart only by argument position and a swap compiles without
   * complaint.
   */
  public ProgressOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView closeButton,
      @NonNull View dimView, @NonNull View scrimView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull FrameLayout container) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.dimView = dimView;
    this.scrimView = scrimView;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
