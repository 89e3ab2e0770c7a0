/*
 * Holds a root ConstraintLayout and two RecyclerViews; b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DualListBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  public DualListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView leftList,
      @NonNull RecyclerView rightList) {
    this.rootView = rootView;
    this.leftList = leftList;
    this.rightList = rightList;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
