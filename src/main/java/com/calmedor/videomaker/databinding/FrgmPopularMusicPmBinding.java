/*
 * Gives typed access to the four views of layout frgm_popular_music_pm, root included. The inflate
 * overloads build the view tree and pass its root to bind, which looks up the progress bar, the
 * recycler view and the empty-state include in that order. It then wraps the include in
 * EmptyStateBinding and returns a new instance; if any lookup fails, bind throws instead.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

import app.binding.EmptyStateBinding;

/**
 * View binding of layout/frgm_popular_music_pm: inflate and bind look up each view by its id.
 */
public final class FrgmPopularMusicPmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPopularMusic;

    @NonNull
    public final EmptyStateBinding viewEmptySearch;

    public FrgmPopularMusicPmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvPopularMusic,
            @NonNull EmptyStateBinding viewEmptySearch) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvPopularMusic = rvPopularMusic;
        this.viewEmptySearch = viewEmptySearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgmPopularMusicPmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes give it no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgmPopularMusicPmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; parent only supplies layout params, and addView below
        // does the attaching, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frgm_popular_music_pm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgmPopularMusicPmBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id set to the id just tried; e.g. a
        // missing rvPopularMusic leaves id equal to R.id.rvPopularMusic.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPopularMusic;
            RecyclerView rvPopularMusic = ViewBindings.findChildViewById(rootView, id);
            if (rvPopularMusic == null) {
                break missingId;
            }

            id = R.id.viewEmptySearch;
            View viewEmptySearchView = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptySearchView == null) {
                break missingId;
            }
            // Needs the include's view found above; only then is EmptyStateBinding.bind called.
            EmptyStateBinding viewEmptySearch = EmptyStateBinding.bind(viewEmptySearchView);

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FrgmPopularMusicPmBinding((ConstraintLayout) rootView, progressBar, rvPopularMusic, viewEmptySearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
