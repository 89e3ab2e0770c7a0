/*
 * A header bar that inflates the header_view layout into itself and switches its children between
 * a title mode and a multi-select mode. In title mode the screen name shows. In multi-select mode
 * the delete-all icon and select-all text show instead. Click handlers are attached to the back,
 * done and delete-all icons. Every child is fetched through findViewCached, which stores each
 * lookup result in a lazily created map keyed by view id, so later calls skip the hierarchy
 * search.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmedor.videomaker.R;

import java.util.HashMap;

import unnamed.BackClickListener;
import unnamed.DeleteAllClickListener;
import unnamed.DoneClickListener;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.ViewIds;

public class ViewHeaderBase extends RelativeLayout {
  /**
   * Maps a view id, boxed to an Integer key, to the child view found for it; it stays null until
   * the first findViewCached call.
   */
  public HashMap viewCache;

  public ViewHeaderBase(Context context) {
    super(context, null, 0);
    // Passing this as the root attaches the layout's children directly to this RelativeLayout,
    // which is the tree findViewById later searches.
    View.inflate(context, R.layout.header_view, this);
  }

  public ViewHeaderBase(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    View.inflate(context, R.layout.header_view, this);
  }

  public ViewHeaderBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.header_view, this);
  }

  /**
   * GONE drops the done icon from layout, unlike resetHeader's INVISIBLE, which keeps its space.
   */
  public final void hideDoneButton() {
    ImageView imgDone = (ImageView) this.findViewCached(ViewIds.imgDone);
    Intrinsics.checkExpressionValueIsNotNull(imgDone, "imgDone");
    imgDone.setVisibility(View.GONE);
  }

  /**
   * Returns to title mode: it hides both multi-select controls, shows the title, and leaves the
   * done icon invisible but still taking space.
   */
  public final void resetHeader() {
    ImageView imgDeleteAll = (ImageView) this.findViewCached(ViewIds.imgDeleteAll);
    Intrinsics.checkExpressionValueIsNotNull(imgDeleteAll, "imgDeleteAll");
    imgDeleteAll.setVisibility(View.GONE);
    TextView textView = (CustomTextView) this.findViewCached(ViewIds.tvSelectAll);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvSelectAll");
    textView.setVisibility(View.GONE);
    textView = (CustomTextView) this.findViewCached(ViewIds.tvScreen);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvScreen");
    textView.setVisibility(View.VISIBLE);
    ImageView imgDone = (ImageView) this.findViewCached(ViewIds.imgDone);
    Intrinsics.checkExpressionValueIsNotNull(imgDone, "imgDone");
    imgDone.setVisibility(View.INVISIBLE);
    imgDeleteAll = (ImageView) this.findViewCached(ViewIds.imgDeleteAll);
    Intrinsics.checkExpressionValueIsNotNull(imgDeleteAll, "imgDeleteAll");
    // The tag and the icon below are reset together, and the icon uses the same resource as
    // setDeleteAllChecked(false).
    imgDeleteAll.setTag("0");
    ((ImageView) this.findViewCached(ViewIds.imgDeleteAll))
        .setImageResource(2131165484);
  }

  /**
   * Only swaps the delete-all icon between two drawables; its tag and visibility are left
   * unchanged.
   */
  public final void setDeleteAllChecked(boolean isFree) {
    if (isFree) {
      ((ImageView) this.findViewCached(ViewIds.imgDeleteAll))
          .setImageResource(2131165483);
    } else {
      ((ImageView) this.findViewCached(ViewIds.imgDeleteAll))
          .setImageResource(2131165484);
    }
  }

  public final void setLeftAction(Function0<Unit> onClick) {
    // A null callback throws before any listener is set; a later call replaces the back icon's
    // earlier listener.
    if (onClick == null) {
      Intrinsics.throwParameterIsNullException("onClick");
      throw null;
    }
    ((ImageView) this.findViewCached(ViewIds.imgBack))
        .setOnClickListener(new BackClickListener(onClick));
  }

  /**
   * The text is set even while multi-select mode hides tvScreen, so it appears once title mode
   * returns.
   */
  public final void setScreenName(String name) {
    TextView textView = (CustomTextView) this.findViewCached(ViewIds.tvScreen);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvScreen");
    textView.setText(name);
  }

  public final void setSelectionMode(boolean isMultiSelect,
      Function1<? super Boolean, Unit> callBack) {
    if (callBack == null) {
      Intrinsics.throwParameterIsNullException("callBack");
      throw null;
    }
    ImageView imgDeleteAll = (ImageView) this.findViewCached(ViewIds.imgDeleteAll);
    Intrinsics.checkExpressionValueIsNotNull(imgDeleteAll, "imgDeleteAll");
    // With isMultiSelect true, delete-all and select-all become VISIBLE and the title GONE; with
    // false the three are reversed.
    imgDeleteAll.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
    TextView textView = (CustomTextView) this.findViewCached(ViewIds.tvSelectAll);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvSelectAll");
    textView.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
    textView = (CustomTextView) this.findViewCached(ViewIds.tvScreen);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvScreen");
    textView.setVisibility(isMultiSelect ? View.GONE : View.VISIBLE);
    ((ImageView) this.findViewCached(ViewIds.imgDone))
        .setImageResource(2131165430);
    // The done icon gets its image and becomes visible in both modes.
    ImageView imgDone = (ImageView) this.findViewCached(ViewIds.imgDone);
    Intrinsics.checkExpressionValueIsNotNull(imgDone, "imgDone");
    imgDone.setVisibility(View.VISIBLE);
    ((ImageView) this.findViewCached(ViewIds.imgDone))
        .setOnClickListener(new DoneClickListener(callBack));
    ((ImageView) this.findViewCached(ViewIds.imgDeleteAll))
        .setOnClickListener(new DeleteAllClickListener(this, callBack));
  }

  // Looks a child view up once and keeps it for later calls.
  public View findViewCached(int id) {
    // The map is created on first use rather than in the constructors.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cachedView = (View) viewCache.get(id);
    // A null from findViewById is stored too, but get still returns null for it, so that id is
    // searched again on the next call.
    if (cachedView == null) {
      cachedView = this.findViewById(id);
      this.viewCache.put(id, cachedView);
    }
    return cachedView;
  }
}
