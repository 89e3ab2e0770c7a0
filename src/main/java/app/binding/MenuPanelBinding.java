/*
 * Holds a menu panel's FrameLayout container, inner ConstraintLayout panel, close and confirm
 * buttons and RecyclerView, all final and set once, with b() returning the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuPanelBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView confirmButton;

  @NonNull
  public final RecyclerView itemList;

  /**
   * rootView and panel are both ConstraintLayouts, and closeButton and confirmButton are both
   * AppCompatImageViews, so each pair is placed only by argument order and a swap still compiles.
   */
  public MenuPanelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout panel, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView confirmButton, @NonNull RecyclerView itemList) {
    this.rootLayout = rootView;
    this.container = container;
    this.panel = panel;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
