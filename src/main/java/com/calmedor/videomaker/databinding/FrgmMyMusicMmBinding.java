/*
 * Gives typed access to the five views of layout frgm_my_music_mm, root included, so callers avoid
 * repeated findViewById calls. Either inflate overload creates the view tree and hands it to bind,
 * which looks up the four children in field order, wraps the nested include through
 * EmptyStateBinding and builds the instance. A missing view stops the lookup with a
 * NullPointerException. The fields are final and set only by the constructor.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

import app.binding.EmptyStateBinding;

/**
 * View binding of layout/frgm_my_music_mm: inflate and bind look up each view by its id.
 */
public final class FrgmMyMusicMmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView goToSetting;

    @NonNull
    public final RecyclerView musicRV;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A binding object built from the view found under R.id.viewEmptySearch, not a plain View.
     */
    @NonNull
    public final EmptyStateBinding viewEmptySearch;

    public FrgmMyMusicMmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView goToSetting,
            @NonNull RecyclerView musicRV,
            @NonNull ProgressBar progressBar,
            @NonNull EmptyStateBinding viewEmptySearch) {
        this.rootView = rootView;
        this.goToSetting = goToSetting;
        this.musicRV = musicRV;
        this.progressBar = progressBar;
        this.viewEmptySearch = viewEmptySearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmMyMusicMmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root element are not turned into layout
        // params, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmMyMusicMmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so parent only
        // supplies layout params for the root; attaching is done by addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_my_music_mm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmMyMusicMmBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw with id still
        // holding the id that failed; e.g. if goToSetting and musicRV are found but progressBar is
        // not, id is R.id.progressBar when the block exits.
        missingId: {
            id = R.id.goToSetting;
            // findChildViewById searches the children of rootView, not rootView itself.
            AppCompatTextView goToSetting = ViewBindings.findChildViewById(rootView, id);
            if (goToSetting == null) {
                break missingId;
            }

            id = R.id.musicRV;
            RecyclerView musicRV = ViewBindings.findChildViewById(rootView, id);
            if (musicRV == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.viewEmptySearch;
            View viewEmptySearchView = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptySearchView == null) {
                break missingId;
            }
            // Reached only once the include's root view exists, so EmptyStateBinding.bind always
            // gets a non-null view.
            EmptyStateBinding viewEmptySearch = EmptyStateBinding.bind(viewEmptySearchView);

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FrgmMyMusicMmBinding((ConstraintLayout) rootView, goToSetting, musicRV, progressBar, viewEmptySearch);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
