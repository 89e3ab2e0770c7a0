package app.sort;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SortThumbAdapter;

import le.a_2;

import kotlin.jvm.internal.Lambda;

/** Clears the highlighted thumbnail once a drag ends. */
public final class ResetSelectionAction extends Lambda implements a_2 {
    public final SortBottomSheetFragment fragment;

    @Override
    public final Object c() {
        SortThumbAdapter adapter = this.fragment.thumbAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }
        // -1 marks that no thumbnail is highlighted. It is set before notifyDataSetChanged() is called.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ResetSelectionAction(SortBottomSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
