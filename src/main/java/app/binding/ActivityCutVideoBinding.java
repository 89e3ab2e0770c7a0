/*
 * Keeps typed references to the views of the cut-video screen layout so callers can reach them
 * without doing their own lookups. The static inflate method inflates that layout, passes each
 * expected id and the inflated tree to androidx.activity.p_2.c, and checks every result for null
 * in a fixed order. Some views, such as the trimmer card, the group containers and the icon
 * labels, are only checked and not kept; the rest go into the constructor. The first null result
 * ends in a NullPointerException that names the id, and b() hands back the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

/**
 * Every field is final and set once in the constructor, so each new inflation needs a new instance
 * from inflate.
 */
public final class ActivityCutVideoBinding implements r1.a_2 {

  /**
   * This is the inflated layout's top view; inflate casts it to ConstraintLayout, so the layout
   * file's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final AppCompatImageView btnBackward;
  
  @NonNull
  public final AppCompatImageView btnForward;
  
  @NonNull
  public final AppCompatImageView btnPausePlayCenter;
  
  @NonNull
  public final FrameLayout frameAdsView;
  
  @NonNull
  public final FrameLayout frameLayout;
  
  @NonNull
  public final LinearLayout max1sBack;
  
  @NonNull
  public final LinearLayout max1sForward;
  
  @NonNull
  public final LinearLayout min1sBack;
  
  @NonNull
  public final LinearLayout min1sForward;
  
  @NonNull
  public final CrystalRangeSeekbar rangeSeekBar;
  
  @NonNull
  public final RecyclerView rvFrames;
  
  @NonNull
  public final SeekBar seekBarVideo;
  
  @NonNull
  public final GPUPlayerView slideshow;
  
  @NonNull
  public final AppToolbar toolBar;
  
  /**
   * tvCurrentTime and tvTotalTime are MaterialTextView, while tvCurrentTime2 and the start and end
   * labels are AppCompatTextView. The casts in inflate follow these types, so changing a view's
   * class in the layout means changing its field and cast here too.
   */
  @NonNull
  public final MaterialTextView tvCurrentTime;
  
  @NonNull
  public final AppCompatTextView tvCurrentTime2;
  
  @NonNull
  public final AppCompatTextView tvEndTime;
  
  @NonNull
  public final AppCompatTextView tvStartTime;
  
  @NonNull
  public final MaterialTextView tvTotalTime;
  
  @NonNull
  public final LottieAnimationView viewLoading;
  
  public ActivityCutVideoBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView btnBackward, @NonNull final AppCompatImageView btnForward, @NonNull final AppCompatImageView btnPausePlayCenter, @NonNull final FrameLayout frameAdsView, @NonNull final FrameLayout frameLayout, @NonNull final LinearLayout max1sBack, @NonNull final LinearLayout max1sForward, @NonNull final LinearLayout min1sBack, @NonNull final LinearLayout min1sForward, @NonNull final CrystalRangeSeekbar rangeSeekBar, @NonNull final RecyclerView rvFrames, @NonNull final SeekBar seekBarVideo, @NonNull final GPUPlayerView slideshow, @NonNull final AppToolbar toolBar, @NonNull final MaterialTextView tvCurrentTime, @NonNull final AppCompatTextView tvCurrentTime2, @NonNull final AppCompatTextView tvEndTime, @NonNull final AppCompatTextView tvStartTime, @NonNull final MaterialTextView tvTotalTime, @NonNull final LottieAnimationView viewLoading) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPausePlayCenter = btnPausePlayCenter;
    this.frameAdsView = frameAdsView;
    this.frameLayout = frameLayout;
    this.max1sBack = max1sBack;
    this.max1sForward = max1sForward;
    this.min1sBack = min1sBack;
    this.min1sForward = min1sForward;
    this.rangeSeekBar = rangeSeekBar;
    this.rvFrames = rvFrames;
    this.seekBarVideo = seekBarVideo;
    this.slideshow = slideshow;
    this.toolBar = toolBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentTime2 = tvCurrentTime2;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
    this.viewLoading = viewLoading;
  }
  
  /**
   * Implements the r1.a_2 method by returning the root stored at construction.
   */
  @NonNull
  @Override
  public final View b() {
    return this.rootView;
  }
  
  /**
   * Builds a binding from a fresh inflation. The tree is never attached to a parent here, so the
   * caller has to place rootView itself.
   */
  @NonNull
  public static ActivityCutVideoBinding inflate(final LayoutInflater layoutInflater) {
    // Passing a null parent with attach set to false leaves the tree detached. Layout params on
    // the root that need a parent are not applied.
    final View view = layoutInflater.inflate(R.layout.activity_cut_video, null, false);
    // Tracks the view id being looked up so a missing view can be reported.
    int id = R.id.btn_backward;
    // A view that is found but has a different class fails this cast with a ClassCastException
    // instead of producing the missing-view message.
    final AppCompatImageView btnBackward = (AppCompatImageView)androidx.activity.p_2.c(view, id);
    if (btnBackward != null) {
      id = R.id.btn_forward;
      final AppCompatImageView btnForward = (AppCompatImageView)androidx.activity.p_2.c(view, id);
      if (btnForward != null) {
        id = R.id.btnPausePlayCenter;
        final AppCompatImageView btnPausePlayCenter = (AppCompatImageView)androidx.activity.p_2.c(view, id);
        if (btnPausePlayCenter != null) {
          id = R.id.card_trimmer;
          // The trimmer card is required but not stored. Removing it from the layout breaks
          // inflate even though no field refers to it.
          if ((CardView)androidx.activity.p_2.c(view, id) != null) {
            id = R.id.cutVideo;
            if ((ConstraintLayout)androidx.activity.p_2.c(view, id) != null) {
              // rootView is the inflated tree itself, not the view found for cutVideo, and it is
              // cast only after the earlier checks pass.
              final ConstraintLayout rootView = (ConstraintLayout)view;
              id = R.id.frameAdsView;
              final FrameLayout frameAdsView = (FrameLayout)androidx.activity.p_2.c(view, id);
              if (frameAdsView != null) {
                id = R.id.frameLayout;
                final FrameLayout frameLayout = (FrameLayout)androidx.activity.p_2.c(view, id);
                if (frameLayout != null) {
                  id = R.id.groupEdit;
                  // groupEdit, groupPreview and groupSeekbarControl follow the same check-only
                  // pattern as the card.
                  if ((ConstraintLayout)androidx.activity.p_2.c(view, id) != null) {
                    id = R.id.groupPreview;
                    if ((ConstraintLayout)androidx.activity.p_2.c(view, id) != null) {
                      id = R.id.groupSeekbarControl;
                      if ((ConstraintLayout)androidx.activity.p_2.c(view, id) != null) {
                        id = R.id.icIcon;
                        // These icons, and further down tv1s and the tvIcon labels, must exist in
                        // the layout, but this binding keeps none of them.
                        if ((AppCompatImageView)androidx.activity.p_2.c(view, id) != null) {
                          id = R.id.icIconMaxB;
                          if ((AppCompatImageView)androidx.activity.p_2.c(view, id) != null) {
                            id = R.id.icIconMaxF;
                            if ((AppCompatImageView)androidx.activity.p_2.c(view, id) != null) {
                              id = R.id.icIconMinF;
                              if ((AppCompatImageView)androidx.activity.p_2.c(view, id) != null) {
                                id = R.id.max1s_back;
                                final LinearLayout max1sBack = (LinearLayout)androidx.activity.p_2.c(view, id);
                                if (max1sBack != null) {
                                  id = R.id.max1s_forward;
                                  final LinearLayout max1sForward = (LinearLayout)androidx.activity.p_2.c(view, id);
                                  if (max1sForward != null) {
                                    id = R.id.min1s_back;
                                    final LinearLayout min1sBack = (LinearLayout)androidx.activity.p_2.c(view, id);
                                    if (min1sBack != null) {
                                      id = R.id.min1s_forward;
                                      final LinearLayout min1sForward = (LinearLayout)androidx.activity.p_2.c(view, id);
                                      if (min1sForward != null) {
                                        id = R.id.range_seek_bar;
                                        final CrystalRangeSeekbar rangeSeekBar = (CrystalRangeSeekbar)androidx.activity.p_2.c(view, id);
                                        if (rangeSeekBar != null) {
                                          id = R.id.rvFrames;
                                          final RecyclerView rvFrames = (RecyclerView)androidx.activity.p_2.c(view, id);
                                          if (rvFrames != null) {
                                            id = R.id.seekBarVideo;
                                            final SeekBar seekBarVideo = (SeekBar)androidx.activity.p_2.c(view, id);
                                            if (seekBarVideo != null) {
                                              id = R.id.slideshow;
                                              // slideshow is typed as the gpuv GPUPlayerView,
                                              // whatever its id suggests, and the layout entry
                                              // must be that class.
                                              final GPUPlayerView slideshow = (GPUPlayerView)androidx.activity.p_2.c(view, id);
                                              if (slideshow != null) {
                                                id = R.id.tool_bar;
                                                final AppToolbar toolBar = (AppToolbar)androidx.activity.p_2.c(view, id);
                                                if (toolBar != null) {
                                                  id = R.id.tv1s;
                                                  if ((AppCompatTextView)androidx.activity.p_2.c(view, id) != null) {
                                                    id = R.id.tvCurrentTime;
                                                    final MaterialTextView tvCurrentTime = (MaterialTextView)androidx.activity.p_2.c(view, id);
                                                    if (tvCurrentTime != null) {
                                                      id = R.id.tv_current_time_2;
                                                      final AppCompatTextView tvCurrentTime2 = (AppCompatTextView)androidx.activity.p_2.c(view, id);
                                                      if (tvCurrentTime2 != null) {
                                                        id = R.id.tv_end_time;
                                                        final AppCompatTextView tvEndTime = (AppCompatTextView)androidx.activity.p_2.c(view, id);
                                                        if (tvEndTime != null) {
                                                          id = R.id.tvIconMaxB;
                                                          if ((AppCompatTextView)androidx.activity.p_2.c(view, id) != null) {
                                                            id = R.id.tvIconMaxF;
                                                            if ((AppCompatTextView)androidx.activity.p_2.c(view, id) != null) {
                                                              id = R.id.tvIconMinF;
                                                              if ((AppCompatTextView)androidx.activity.p_2.c(view, id) != null) {
                                                                id = R.id.tv_start_time;
                                                                final AppCompatTextView tvStartTime = (AppCompatTextView)androidx.activity.p_2.c(view, id);
                                                                if (tvStartTime != null) {
                                                                  id = R.id.tvTotalTime;
                                                                  final MaterialTextView tvTotalTime = (MaterialTextView)androidx.activity.p_2.c(view, id);
                                                                  if (tvTotalTime != null) {
                                                                    id = R.id.viewLoading;
                                                                    final LottieAnimationView viewLoading = (LottieAnimationView)androidx.activity.p_2.c(view, id);
                                                                    if (viewLoading != null) {
                                                                      // This line is reached only when every lookup
                                                                      // returned non-null. The arguments follow the
                                                                      // constructor's order, not the lookup order; for
                                                                      // example, rootView comes first even though it was
                                                                      // set after three buttons.
                                                                      return new ActivityCutVideoBinding(rootView, btnBackward, btnForward, btnPausePlayCenter, frameAdsView, frameLayout, max1sBack, max1sForward, min1sBack, min1sForward, rangeSeekBar, rvFrames, seekBarVideo, slideshow, toolBar, tvCurrentTime, tvCurrentTime2, tvEndTime, tvStartTime, tvTotalTime, viewLoading);
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed check falls through the closing braces to here, with id still holding the last
    // id tried. For example, if tv_end_time is missing, id is R.id.tv_end_time, and
    // getResourceName yields a name of the form package:id/tv_end_time, which is appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
