/*
 * Done-button handler registered through a throttled click listener in
 * SortBottomSheetFragment.onViewCreated. It hands the fragment's selectedOrder to the shared view
 * model, then applies slide 0, restarts playback, sets slidesReordered to true for observers, and
 * only then dismisses; every step reads the view model through
 * SortBottomSheetFragment.getViewModel.
 */
package app.sort;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Applies the new slide order and closes the sheet. */
public final class DoneClickAction extends Lambda implements Function1 {
    public final SortBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object clicked) {
        View it = (View) clicked;
        Intrinsics.checkNotNullParameter(it, "it");
        
        SortBottomSheetFragment.getViewModel(this.fragment).reorderSlides(this.fragment.selectedOrder);
        SortBottomSheetFragment.getViewModel(this.fragment).applySlide(this.fragment.requireContext(), 0);
        SortBottomSheetFragment.getViewModel(this.fragment).seekToStartAndPlay(this.fragment.requireContext());
        SortBottomSheetFragment.getViewModel(this.fragment).slidesReordered.setValue(Boolean.TRUE);
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }

    public DoneClickAction(SortBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
