/*
 * Holds a root ConstraintLayout, a MaterialTextView title and a RecyclerView list; b() returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class TextListBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RecyclerView list;

  public TextListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
