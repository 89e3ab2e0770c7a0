package app.filter.list;

import androidx.viewbinding.ViewBinding;
import app.binding.Lut3dFilterFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Casts the argument to Number and passes the position to rvFilters.f0; a null binding throws
 * before that.
 */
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
        Intrinsics.checkNotNull(binding);
        ((Lut3dFilterFragmentBinding) binding).rvFilters.f0(position);
        return Unit.INSTANCE;
    }
}
