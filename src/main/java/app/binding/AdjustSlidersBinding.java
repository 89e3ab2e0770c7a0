/*
 * Holds the views of a sliders layout as public final fields, including three seek bars, a
 * RecyclerView and three labels, with rootView as the view returned by b().
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class AdjustSlidersBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references without
   * holding them as children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar firstSlider;

  @NonNull
  public final AppCompatSeekBar secondSlider;

  @NonNull
  public final MaterialTextView valueLabel;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  public AdjustSlidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Group group, @NonNull SeekBar seekBar,
      @NonNull AppCompatSeekBar firstSlider, @NonNull AppCompatSeekBar secondSlider,
      @NonNull MaterialTextView valueLabel, @NonNull TextView unitLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.group = group;
    this.seekBar = seekBar;
    this.firstSlider = firstSlider;
    this.secondSlider = secondSlider;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
