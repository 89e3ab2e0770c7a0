/*
 * Holds a root ConstraintLayout, four AppCompatTextViews and a RecyclerView; b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TextsListBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final RecyclerView list;

  /**
   * The four text views share one type, so the compiler cannot catch them being passed out of
   * order. They are stored exactly in argument order, textOne to textFour.
   */
  public TextsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.list = list;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
