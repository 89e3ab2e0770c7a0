package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

/**
 * Holds the views of the editor toolbar layout. All fields are final and non-null, and b() returns
 * only rootView.
 */
public final class EditorToolbarBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  /**
   * This is the binding of an included layout, not a view, so the header's own views are reached
   * through it.
   */
  @NonNull
  public final ProgressOnlyBinding headerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Nine of these arguments share FrameLayout, MaterialTextView or View types. Swapping two of the
   * same type still compiles but wires the wrong field.
   */
  public EditorToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView valueText, @NonNull MaterialTextView hintText,
      @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull ProgressOnlyBinding headerLayout, @NonNull AppCompatImageView backIcon,
      @NonNull View shadow, @NonNull FrameLayout bottomFrame, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.shadow = shadow;
    this.bottomFrame = bottomFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
