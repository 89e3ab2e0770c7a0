/*
 * Holds the adjust panel's views and item bindings as public final fields, which AdjustBinding
 * fills from its mapped slots. The constructor passes eight to ViewDataBinding as the local field
 * count, matching the ids 0 to 7 that AdjustBinding's onFieldChange handles. It then stores each
 * argument unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AdjustBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The eight item fields are child bindings of included layouts. AdjustBinding links them with
   * setContainedBinding and drives their invalidation and execution.
   */
  @NonNull
  public final DrawableTextBinding2 adjustItem1;

  @NonNull
  public final DrawableTextBinding2 adjustItem2;

  @NonNull
  public final DrawableTextBinding2 adjustItem3;

  @NonNull
  public final DrawableTextBinding2 adjustItem4;

  /**
   * Filled from the view with id btnReset.
   */
  @NonNull
  public final AppCompatImageView resetIcon;

  @NonNull
  public final DrawableTextBinding2 adjustItem5;

  @NonNull
  public final DrawableTextBinding2 adjustItem6;

  @NonNull
  public final DrawableTextBinding2 adjustItem7;

  @NonNull
  public final DrawableTextBinding2 adjustItem8;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Filled from the view with id tvProgress.
   */
  @NonNull
  public final MaterialTextView progressText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AdjustBindingBase(Object bindingComponent, @NonNull View root, View background,
      ConstraintLayout container, DrawableTextBinding2 adjustItem1,
      DrawableTextBinding2 adjustItem2, DrawableTextBinding2 adjustItem3,
      DrawableTextBinding2 adjustItem4, AppCompatImageView resetIcon,
      DrawableTextBinding2 adjustItem5, DrawableTextBinding2 adjustItem6,
      DrawableTextBinding2 adjustItem7, DrawableTextBinding2 adjustItem8, SeekBar seekBar,
      MaterialTextView progressText) {
    // The third argument is the number of local observable fields the base class tracks.
    super(bindingComponent, root, 8);
        this.background = background;
        this.container = container;
        this.adjustItem1 = adjustItem1;
        this.adjustItem2 = adjustItem2;
        this.adjustItem3 = adjustItem3;
        this.adjustItem4 = adjustItem4;
        this.resetIcon = resetIcon;
        this.adjustItem5 = adjustItem5;
        this.adjustItem6 = adjustItem6;
        this.adjustItem7 = adjustItem7;
        this.adjustItem8 = adjustItem8;
        this.seekBar = seekBar;
        this.progressText = progressText;
  }
}
