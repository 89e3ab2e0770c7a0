/*
 * Holds two MaterialTextViews, where the root view is itself a label rather than a layout; b()
 * returns that root label, and both references are final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding implements r1.a_2 {
  @NonNull
  public final MaterialTextView rootLabel;

  @NonNull
  public final MaterialTextView subtitleLabel;

  public TitleBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView subtitleLabel) {
    this.rootLabel = rootView;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootLabel;
  }
}
