/*
 * Holds direct references to the views of one clip item layout as public final fields, set once
 * through the constructor, so callers reach each view without a lookup; b() hands back the root
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ClipItemBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView subtitleLabel;

  /**
   * Arguments are stored in declaration order with no lookup or null check. The three
   * AppCompatImageView and the two MaterialTextView parameters share types, so swapping any pair
   * still compiles but mislabels the views.
   */
  public ClipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView centerIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView titleLabel, @NonNull MaterialTextView subtitleLabel) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
