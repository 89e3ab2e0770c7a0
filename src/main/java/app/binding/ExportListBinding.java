/*
 * Pairs a RecyclerView item list with a nested EmptyStateBinding under a LinearLayout root, all
 * fixed at construction; b() returns that root. Its shape matches ListPanelBinding field for
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ExportListBinding implements r1.a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyStateBinding emptyState;

  public ExportListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull EmptyStateBinding emptyState) {
    this.rootLayout = rootView;
    this.itemList = itemList;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLayout;
  }
}
