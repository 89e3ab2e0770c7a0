/*
 * Zero-argument callback used in the EffectViewModel lookup. Its c() returns the host activity's
 * default creation extras and throws IllegalStateException when the fragment is detached.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class EffectToolFragment2EffectActivityStore extends Lambda implements le.a_2 {
    public final Fragment fragment;

    public EffectToolFragment2EffectActivityStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
