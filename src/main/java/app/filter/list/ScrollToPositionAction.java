/*
 * One-argument function that jumps the fragment's filter list, without animation, to the given
 * numeric position and returns Unit.
 */
package app.filter.list;

import androidx.viewbinding.ViewBinding;
import com.calmedor.videomaker.databinding.FrgmL3fLut3dFilterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {
    public final FilterAdjustFragment fragment;

    public ScrollToPositionAction(FilterAdjustFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        int position = ((Number) object).intValue();
        ViewBinding binding = this.fragment.binding;
        // The view binding must still exist; a null binding throws NullPointerException here
        // instead of scrolling.
        Intrinsics.checkNotNull(binding);
        ((FrgmL3fLut3dFilterBinding) binding).filterList.scrollToPosition(position);
        return Unit.INSTANCE;
    }
}
