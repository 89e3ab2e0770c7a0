/*
 * Wraps a LinearLayout root holding a RecyclerView and a nested EmptyStateBinding, each fixed at
 * construction, with b() returning the root; its shape matches ExportListBinding field for field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding implements r1.a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyStateBinding emptyState;

  public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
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
