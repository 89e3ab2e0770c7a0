/*
 * Holds an info card's inner panel layout, icon and two text labels, fixed at construction, under
 * the ConstraintLayout root returned by b().
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class InfoCardBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvNameAlbum;

  /**
   * titleLabel is stored in tvCount and descriptionLabel in tvNameAlbum, so the parameter names do
   * not match the field names. Both are MaterialTextViews, so swapping them still compiles.
   */
  public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView descriptionLabel) {
    this.rootLayout = rootView;
    this.panel = panel;
    this.icon = icon;
    this.tvCount = titleLabel;
    this.tvNameAlbum = descriptionLabel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
