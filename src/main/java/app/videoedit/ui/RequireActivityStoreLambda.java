package app.videoedit.ui;

import androidx.fragment.app.l_2;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store producer for StickerListFragment's view-model lazy; it defers to
 * l_2.a with this fragment.
 */
public final class RequireActivityStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return l_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
