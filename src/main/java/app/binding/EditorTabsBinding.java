/*
 * Declares the abstract data-binding class for a layout with four tab labels and a ViewPager2,
 * plus a public slot for a CounterViewModel; a subclass supplies the concrete binding logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import app.editor.CounterViewModel;

public abstract class EditorTabsBinding extends ViewDataBinding {

  public static final int DEFAULT_PAGE = 0;

  @NonNull
  public final MaterialTextView tabFirst;

  @NonNull
  public final MaterialTextView tabSecond;

  @NonNull
  public final MaterialTextView tabThird;

  @NonNull
  public final MaterialTextView tabFourth;

  @NonNull
  public final ViewPager2 pager;

  public CounterViewModel mViewModel;

  /**
   * The third argument to ViewDataBinding is the count of observable local fields, here one, which
   * the subclass's change tracking relies on.
   */
  public EditorTabsBinding(final Object o, final View view, final MaterialTextView tabFirst, final MaterialTextView tabSecond, final MaterialTextView tabThird, final MaterialTextView tabFourth, final ViewPager2 pager) {
    super(o, view, 1);
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.tabFourth = tabFourth;
    this.pager = pager;
  }
  
  /**
   * Left to the subclass, which decides how the model is stored and which views it refreshes; null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable final CounterViewModel p0);
}
