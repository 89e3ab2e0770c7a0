package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calmedor.core.customview.frame.CollagePuzzleView;
import com.calmedor.core.renderer.SlideSurfaceView;

/**
 * Holds the views of the editor panel layout. Every field is final and non-null, and b() returns
 * rootView, not panel or bottomPanel.
 */
public final class EditorPanelBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Space spacer;

  /**
   * This is the binding of an included layout rather than a view, so the header's views are
   * reached through it.
   */
  @NonNull
  public final ProgressOnlyBinding headerLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final SlideSurfaceView slideSurface;

  @NonNull
  public final FrameLayout slideFrame;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final CollagePuzzleView collageView;

  @NonNull
  public final LottieAnimationView hintAnimation;

  /**
   * There are twenty-six positional arguments, many sharing a type: five AppCompatImageViews,
   * three FrameLayouts, and pairs of LottieAnimationViews, MaterialTextViews and
   * ConstraintLayouts. Argument order alone decides which field gets which view, and a swap still
   * compiles.
   */
  public EditorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatTextView nameText,
      @NonNull MaterialButton applyButton, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView previewImage,
      @NonNull ConstraintLayout panel, @NonNull Space spacer,
      @NonNull ProgressOnlyBinding headerLayout, @NonNull SeekBar progressBar,
      @NonNull SlideSurfaceView slideSurface, @NonNull FrameLayout slideFrame,
      @NonNull ConstraintLayout bottomPanel, @NonNull ViewPager2 pager,
      @NonNull RecyclerView thumbList, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull CollagePuzzleView collageView,
      @NonNull LottieAnimationView hintAnimation) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.nameText = nameText;
    this.applyButton = applyButton;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.loadingAnimation = loadingAnimation;
    this.previewImage = previewImage;
    this.panel = panel;
    this.spacer = spacer;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.slideSurface = slideSurface;
    this.slideFrame = slideFrame;
    this.bottomPanel = bottomPanel;
    this.pager = pager;
    this.thumbList = thumbList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.collageView = collageView;
    this.hintAnimation = hintAnimation;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
