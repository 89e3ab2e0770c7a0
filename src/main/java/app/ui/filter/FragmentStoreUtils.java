package app.ui.filter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.s0_2;

import checks.Intrinsics;

public final class FragmentStoreUtils {
    /**
     * Returns the factory from fragment.X().o(). If it is null, this throws with str as the
     * message.
     */
    public static s0_2.b_2 viewModelStoreOf(Fragment fragment, String str) {
        s0_2.b_2 factory = fragment.X().o();
        Intrinsics.checkNotNullExpressionValue(factory, str);
        return factory;
    }
}
