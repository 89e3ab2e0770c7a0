/*
 * Handles the reset button: if an adjuster is current, it is reset, the panel is refreshed, and
 * listeners are told.
 */
package app.adjust;

import android.view.View;

import app.adjuster.Adjuster;
import app.binding.AdjustBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {
    public final AdjustBindingBase binding;
    public final AdjustFragment fragment;

    public ResetClickListener(AdjustFragment fragment, AdjustBindingBase binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        AdjustFragment fragment = this.fragment;
        AdjustBindingBase binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        // A tap before any adjuster is picked does nothing, and listeners are not called.
        Adjuster adjuster = fragment.currentAdjuster;
        if (adjuster != null) {
            adjuster.reset();
            // Refreshes the seek bar, the label and the icon from the reset values.
            fragment.setAdjuster(adjuster);
            View view1 = binding.resetIcon;
            Intrinsics.checkNotNullExpressionValue(view1, "btnReset");
            Adjuster adjuster1 = fragment.currentAdjuster;
            boolean modified = adjuster1 != null && adjuster1.isModified();
            // This replaces the visibility set inside setAdjuster, using GONE so a hidden icon
            // takes no layout space.
            view1.setVisibility(!modified ? View.GONE : View.VISIBLE);
            fragment.onAdjustUpdated.invoke();
        }
    }
}
