/*
 * Binds the frgm_msv_music_speed_vol layout under a ConstraintLayout root: a background view,
 * apply and play/pause images, a CutMusicSeekBar, speed and volume SeekBars and a name text.
 * inflate creates the tree and passes its root to bind, which looks up all seven views by id in
 * constructor order. The first one not found ends bind with a NullPointerException naming it.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.CutMusicSeekBar;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/frgm_msv_music_speed_vol: inflate and bind look up each view by its id.
 */
public final class FrgmMsvMusicSpeedVolBinding implements ViewBinding {
    /**
     * Assigned from bind's cast of the root view, so a layout whose root is not a ConstraintLayout
     * fails there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView btnApply;

    @NonNull
    public final AppCompatImageView ivPausePlay;

    /**
     * The custom seek bar is matched only by id. If the view with R.id.musicSeekBar is of another
     * class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CutMusicSeekBar musicSeekBar;

    @NonNull
    public final SeekBar seekBarSpeed;

    @NonNull
    public final SeekBar seekBarVolume;

    @NonNull
    public final MaterialTextView tvName;

    public FrgmMsvMusicSpeedVolBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background,
            @NonNull AppCompatImageView btnApply,
            @NonNull AppCompatImageView ivPausePlay,
            @NonNull CutMusicSeekBar musicSeekBar,
            @NonNull SeekBar seekBarSpeed,
            @NonNull SeekBar seekBarVolume,
            @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.background = background;
        this.btnApply = btnApply;
        this.ivPausePlay = ivPausePlay;
        this.musicSeekBar = musicSeekBar;
        this.seekBarSpeed = seekBarSpeed;
        this.seekBarVolume = seekBarVolume;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmMsvMusicSpeedVolBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmMsvMusicSpeedVolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout root instead of the
        // parent, which is what bind must search. Attaching is then done by addView, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_msv_music_speed_vol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmMsvMusicSpeedVolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // id is set before each lookup so that a break leaves it on the view that was missing. The
        // return is the only way to complete the block.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btnApply;
            AppCompatImageView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.ivPausePlay;
            AppCompatImageView ivPausePlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPausePlay == null) {
                break missingId;
            }

            id = R.id.musicSeekBar;
            CutMusicSeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekBar == null) {
                break missingId;
            }

            id = R.id.seekBarSpeed;
            SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSpeed == null) {
                break missingId;
            }

            id = R.id.seekBarVolume;
            SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new FrgmMsvMusicSpeedVolBinding((ConstraintLayout) rootView, background, btnApply, ivPausePlay, musicSeekBar, seekBarSpeed, seekBarVolume, tvName);
        }
        // For example, if seekBarSpeed and everything after it were missing, only seekBarSpeed is
        // named, since the block stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
