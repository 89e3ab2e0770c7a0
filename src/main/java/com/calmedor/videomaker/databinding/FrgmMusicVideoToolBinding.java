/*
 * Binds the frgm_music_video_tool layout under a ConstraintLayout root: change and delete buttons,
 * two images, the music name and duration texts, and background and music volume SeekBars. inflate
 * produces the view tree and gives its root to bind, which finds the eight views by id in the
 * order the constructor takes them. A missing view makes bind throw a NullPointerException
 * carrying that view's resource name.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/frgm_music_video_tool: inflate and bind look up each view by its id.
 */
public final class FrgmMusicVideoToolBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root. getRoot returns it already typed so callers need no cast,
     * but the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every field in this layout has the same name as its view id, so bind's lookups use the same
     * names as the fields.
     */
    @NonNull
    public final AppCompatImageView btnChange;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final MaterialTextView musicName;

    @NonNull
    public final AppCompatImageView musicNote;

    @NonNull
    public final SeekBar sbBackgroundVolume;

    @NonNull
    public final SeekBar sbMusicVolume;

    @NonNull
    public final MaterialTextView tvDuration;

    public FrgmMusicVideoToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnChange,
            @NonNull AppCompatImageView btnDelete,
            @NonNull AppCompatImageView imgIcon,
            @NonNull MaterialTextView musicName,
            @NonNull AppCompatImageView musicNote,
            @NonNull SeekBar sbBackgroundVolume,
            @NonNull SeekBar sbMusicVolume,
            @NonNull MaterialTextView tvDuration) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.btnDelete = btnDelete;
        this.imgIcon = imgIcon;
        this.musicName = musicName;
        this.musicNote = musicNote;
        this.sbBackgroundVolume = sbBackgroundVolume;
        this.sbMusicVolume = sbMusicVolume;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmMusicVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmMusicVideoToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout root, which bind needs. A parent still
        // provides layout params and addView then attaches, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_music_video_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmMusicVideoToolBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Each null check breaks out with id unchanged since its lookup, so the exception names
        // exactly the first missing view. Nothing after that view is looked up.
        missingId: {
            id = R.id.btnChange;
            AppCompatImageView btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.musicName;
            MaterialTextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.musicNote;
            AppCompatImageView musicNote = ViewBindings.findChildViewById(rootView, id);
            if (musicNote == null) {
                break missingId;
            }

            id = R.id.sbBackgroundVolume;
            SeekBar sbBackgroundVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbBackgroundVolume == null) {
                break missingId;
            }

            id = R.id.sbMusicVolume;
            SeekBar sbMusicVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbMusicVolume == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Argument order must follow the constructor parameters. Swapping two views of the
            // same type, such as the two SeekBars, would still compile.
            return new FrgmMusicVideoToolBinding((ConstraintLayout) rootView, btnChange, btnDelete, imgIcon, musicName, musicNote, sbBackgroundVolume, sbMusicVolume, tvDuration);
        }
        // For example, if tvDuration is the only view absent, all seven lookups before it succeed
        // and the message ends with id/tvDuration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
