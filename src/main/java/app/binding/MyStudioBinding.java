/*
 * Holds the sixteen views of the My Studio screen in final fields, set once by the constructor.
 * Screen code reads these fields instead of looking the views up again. b() returns the root as a
 * plain View.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of ctvt_my_studio, the My Studio screen: header with selection actions, the video and
 * audio tabs, the list with its empty and loading states, and the audio player panel.
 */
public final class MyStudioBinding implements r1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AppCompatImageView btnSelectAll;

  @NonNull
  public final AppCompatImageView btnDelete;

  /**
   * The two tabs are text views; the shown code holds no selected state for them.
   */
  @NonNull
  public final MaterialTextView tabVideo;

  @NonNull
  public final MaterialTextView tabAudio;

  /**
   * The one list for the studio items.
   */
  @NonNull
  public final RecyclerView rvStudio;

  /**
   * The empty-list message and the loading bar sit beside rvStudio in the same screen, ready to be
   * shown in its place.
   */
  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The audio player panel. The play/pause icon, the name, both time labels and the seek bar below
   * belong to it.
   */
  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final MaterialTextView tvAudioName;

  @NonNull
  public final MaterialTextView tvCurrentTime;

  /**
   * A framework SeekBar, so its position is an int progress within its max.
   */
  @NonNull
  public final SeekBar seekBarAudio;

  @NonNull
  public final MaterialTextView tvTotalTime;

  /**
   * All sixteen views must be passed in field order. Many of them share a type, so the order is
   * not checked at compile time.
   */
  public MyStudioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull MaterialTextView tvTitle, @NonNull AppCompatImageView btnSelectAll,
      @NonNull AppCompatImageView btnDelete, @NonNull MaterialTextView tabVideo,
      @NonNull MaterialTextView tabAudio, @NonNull RecyclerView rvStudio,
      @NonNull MaterialTextView tvEmpty, @NonNull ProgressBar progressLoading,
      @NonNull ConstraintLayout layoutPlayer, @NonNull AppCompatImageView btnPlayPause,
      @NonNull MaterialTextView tvAudioName, @NonNull MaterialTextView tvCurrentTime,
      @NonNull SeekBar seekBarAudio, @NonNull MaterialTextView tvTotalTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnSelectAll = btnSelectAll;
    this.btnDelete = btnDelete;
    this.tabVideo = tabVideo;
    this.tabAudio = tabAudio;
    this.rvStudio = rvStudio;
    this.tvEmpty = tvEmpty;
    this.progressLoading = progressLoading;
    this.layoutPlayer = layoutPlayer;
    this.btnPlayPause = btnPlayPause;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBarAudio = seekBarAudio;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Declared to return View rather than ConstraintLayout, so callers get the root without its
   * layout type.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }
}
