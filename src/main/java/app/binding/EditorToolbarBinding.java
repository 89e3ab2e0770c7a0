/*
 * Holds the photo editor screen's views and can build itself from the inflated layout. inflate
 * creates the view tree and finds each required child by id in a fixed order. It throws with the
 * name of the first id not found. It then passes the results to the constructor by position,
 * wrapping the progress view in ProgressOnlyBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

/**
 * Holds the views of the photo editor layout (activity_edit_image). All fields are final and non-null, and b() returns
 * only rootView.
 */
public final class EditorToolbarBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialTextView btnAdjust;

  @NonNull
  public final MaterialTextView btnCut;

  @NonNull
  public final MaterialTextView btnFilter;

  @NonNull
  public final MaterialTextView btnSticker;

  @NonNull
  public final MaterialTextView btnText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flAllFunctionEditor;

  @NonNull
  public final FrameLayout frameBottomOne;

  @NonNull
  public final FrameLayout frameBottomTwo;

  /**
   * A nested binding built by ProgressOnlyBinding.bind from the iclProgressBar view, not the view
   * itself.
   */
  @NonNull
  public final ProgressOnlyBinding iclProgressBar;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final View shadowOne;

  @NonNull
  public final FrameLayout stickerContainer;

  /**
   * Typed as AppToolbar, so the view found for R.id.toolBar must be that class, or inflate throws
   * ClassCastException.
   */
  @NonNull
  public final AppToolbar toolBar;

  public EditorToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialTextView btnAdjust,
      @NonNull MaterialTextView btnCut, @NonNull MaterialTextView btnFilter,
      @NonNull MaterialTextView btnSticker, @NonNull MaterialTextView btnText,
      @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout flAllFunctionEditor,
      @NonNull FrameLayout frameBottomOne, @NonNull FrameLayout frameBottomTwo,
      @NonNull ProgressOnlyBinding iclProgressBar, @NonNull AppCompatImageView imageEdit,
      @NonNull View shadowOne, @NonNull FrameLayout stickerContainer, @NonNull AppToolbar toolBar) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnAdjust = btnAdjust;
    this.btnCut = btnCut;
    this.btnFilter = btnFilter;
    this.btnSticker = btnSticker;
    this.btnText = btnText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flAllFunctionEditor = flAllFunctionEditor;
    this.frameBottomOne = frameBottomOne;
    this.frameBottomTwo = frameBottomTwo;
    this.iclProgressBar = iclProgressBar;
    this.imageEdit = imageEdit;
    this.shadowOne = shadowOne;
    this.stickerContainer = stickerContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  /** Inflates activity_edit_image, the photo editor's screen. */
  @NonNull
  public static EditorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's detached root. Its layout_
    // attributes have no parent to build LayoutParams from, so whoever adds the view must supply
    // them.
    View root = inflater.inflate(R.layout.activity_edit_image, null, false);
    // This order is the contract with the constructor call below: views[i] is cast to the type of
    // constructor argument i + 1. Adding, removing or moving an id means changing both places.
    int[] ids = {R.id.adContainerView, R.id.btnAdjust, R.id.btnCut, R.id.btnFilter, R.id.btnSticker,
        R.id.btnText, R.id.divider1, R.id.divider2, R.id.flAllFunctionEditor, R.id.frameBottomOne,
        R.id.frameBottomTwo, R.id.iclProgressBar, R.id.imageEdit, R.id.shadowOne, R.id.stickerContainer,
        R.id.toolBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the whole inflated tree, and the first miss throws. For example,
      // without R.id.btnCut the loop stops at i = 2, and the message gives that id's full resource
      // name.
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Casting the root to ConstraintLayout requires the layout's top element to be one. divider1,
    // divider2 and shadowOne stay plain View.
    return new EditorToolbarBinding((ConstraintLayout) root, (FrameLayout) views[0],
        (MaterialTextView) views[1], (MaterialTextView) views[2], (MaterialTextView) views[3],
        (MaterialTextView) views[4], (MaterialTextView) views[5], views[6], views[7],
        (FrameLayout) views[8], (FrameLayout) views[9], (FrameLayout) views[10],
        ProgressOnlyBinding.bind(views[11]), (AppCompatImageView) views[12], views[13],
        (FrameLayout) views[14], (AppToolbar) views[15]);
  }
}
