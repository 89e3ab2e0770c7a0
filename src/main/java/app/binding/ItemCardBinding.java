/*
 * Holds a card's views: a root ConstraintLayout and an inner content ConstraintLayout, an image
 * and a label. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView label;

  /**
   * Assigns each argument unchecked. rootView and content share a type, so the compiler does not
   * enforce their order.
   */
  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
