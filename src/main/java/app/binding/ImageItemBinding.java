/*
 * Holds a root ConstraintLayout, an inner ConstraintLayout, two ImageViews and a separator view;
 * b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageItemBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final View separator;

  /**
   * container and rootView are arguments of the same type, so passing them in the wrong order
   * compiles but swaps them.
   */
  public ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
