/*
 * Holds a close button, a LinearLayout header container and a RecyclerView under a
 * ConstraintLayout root that b() returns, all final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderListBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile instead of
   * mislabelling a view.
   */
  public HeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout headerContainer,
      @NonNull RecyclerView itemList) {
    this.rootLayout = rootView;
    this.closeButton = closeButton;
    this.headerContainer = headerContainer;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
