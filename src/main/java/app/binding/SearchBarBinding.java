package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * The three image views (btnBack, btnSearch, imgClear) share a type, so argument order alone
 * places them.
 */
public final class SearchBarBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ConstraintLayout groupSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * rootView and groupSearch are both ConstraintLayouts and are just as interchangeable by type.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull ConstraintLayout groupSearch,
      @NonNull AppCompatImageView imgClear, @NonNull MaterialTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.groupSearch = groupSearch;
    this.imgClear = imgClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
