/*
 * Kotlin one-argument function used as the cancel button's click handler: it requires a non-null
 * View, dismisses the owning SortBottomSheetFragment without touching the view model, and returns
 * Unit.
 */
package app.sort;

import kotlin.Unit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CancelClickAction extends Lambda implements Function1 {
    public final SortBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object clicked) {
        View it = (View) clicked;
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }

    public CancelClickAction(SortBottomSheetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
