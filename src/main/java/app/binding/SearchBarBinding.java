package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * The three image views (searchIcon, clearIcon, iconView) share a type, so argument order alone
 * places them.
 */
public final class SearchBarBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView resultLabel;

  /**
   * rootView and container are both ConstraintLayouts and are just as interchangeable by type.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatEditText searchInput, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView resultLabel) {
    this.rootLayout = rootView;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.container = container;
    this.iconView = iconView;
    this.resultLabel = resultLabel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
