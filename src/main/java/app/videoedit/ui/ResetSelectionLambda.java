/*
 * Commits a finished photo rearrangement. It clears the thumbnail highlight and hands the
 * fragment's selectedPositions order to the video view model. It then recomputes slide durations,
 * applies slide 0, seeks to the start and plays, posts true to isUpdating, and finally refreshes
 * the fragment's positions.
 */
package app.videoedit.ui;

import app.adapter.SlideThumbnailAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetSelectionLambda extends Lambda implements Function0 {
    public final ArrangePhotoFragment fragment;

    public ResetSelectionLambda(ArrangePhotoFragment arrangePhotoFragment) {
        super(0);
        this.fragment = arrangePhotoFragment;
    }

    @Override
    public final Object invoke() {
        ArrangePhotoFragment arrangePhotoFragment = this.fragment;
        SlideThumbnailAdapter slideThumbnailAdapter = arrangePhotoFragment.imageSelectedAdapter;
        if (slideThumbnailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSelectedAdapter");
            throw null;
        }
        // -1 selects no thumbnail, and notifyDataSetChanged redraws every row so the old highlight
        // disappears.
        slideThumbnailAdapter.setSelectedPosition(-1);
        slideThumbnailAdapter.notifyDataSetChanged();
        arrangePhotoFragment.getVideoViewModel().reorderSlides(arrangePhotoFragment.selectedPositions);
        arrangePhotoFragment.getVideoViewModel().applySlideDurations();
        arrangePhotoFragment.getVideoViewModel().applySlide(arrangePhotoFragment.requireContext(), 0);
        arrangePhotoFragment.getVideoViewModel().seekToStartAndPlay(arrangePhotoFragment.requireContext());
        arrangePhotoFragment.getVideoViewModel().isUpdating.postValue(Boolean.TRUE);
        // Runs last, after reorderSlides has already received selectedPositions.
        arrangePhotoFragment.refreshSelectedPositions();
        return Unit.INSTANCE;
    }
}
