/*
 * Returns, through c(), the result of l_2.a for the held fragment. TextShadowFragment passes an
 * instance as the first provider when it builds its VMVideoEdit lazy.
 */
package app.textedit;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements le.a_2 {
    public final Fragment fragment;

    @Override
    public final Object c() {
        return androidx.fragment.app.l_2.a(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
