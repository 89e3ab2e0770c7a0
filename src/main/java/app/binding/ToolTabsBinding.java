/*
 * Holds a tool tab strip's views: six LinearLayout tabs, an icon, a FrameLayout, and the root
 * ConstraintLayout that b() returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolTabsBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final LinearLayout tabFour;

  @NonNull
  public final LinearLayout tabFive;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout tabSix;

  @NonNull
  public final FrameLayout frame;

  /**
   * Arguments go in field order, with icon between tabFive and tabSix. All six tabs share one
   * type, so a swapped pair compiles but binds the wrong tab.
   */
  public ToolTabsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout tabOne,
      @NonNull LinearLayout tabTwo, @NonNull LinearLayout tabThree, @NonNull LinearLayout tabFour,
      @NonNull LinearLayout tabFive, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout tabSix, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.icon = icon;
    this.tabSix = tabSix;
    this.frame = frame;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
