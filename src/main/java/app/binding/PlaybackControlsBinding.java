/*
 * Holds the root ConstraintLayout and the three images and two labels of a small control layout.
 * Nothing here inflates or looks up views, so whoever builds it must pass views that already
 * exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class PlaybackControlsBinding implements r1.a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final MaterialTextView textFirst;

    @NonNull
    public final MaterialTextView textSecond;

    /**
     * Only stores the references. Nothing here checks that the views sit under rootView.
     */
    public PlaybackControlsBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView imageFirst, @NonNull final AppCompatImageView imageSecond, @NonNull final AppCompatImageView imageThird, @NonNull final MaterialTextView textFirst, @NonNull final MaterialTextView textSecond) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Implements the r1.a_2 method by returning the stored root.
     */
    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
