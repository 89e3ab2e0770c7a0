/*
 * Holds a stats layout's title and two further AppCompatTextView labels, a LinearLayout container,
 * a LinearLayoutCompat button row and a RecyclerView, under a ConstraintLayout root returned by
 * b(). Each reference is final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class StatsBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final RecyclerView itemList;

  /**
   * titleLabel, label1 and label2 are all AppCompatTextViews, so the constructor places them by
   * position only and a swap compiles.
   */
  public StatsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleLabel,
      @NonNull LinearLayout container, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull LinearLayoutCompat buttonRow,
      @NonNull RecyclerView itemList) {
    this.rootLayout = rootView;
    this.titleLabel = titleLabel;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.buttonRow = buttonRow;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
