/*
 * Zero-argument supplier bound to one fragment. Each c() call asks the activity again, so the
 * fragment must be attached, because requireActivity() throws otherwise.
 */
package app.videoedit.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

/**
 * Owner provider for VMVideoEdit in r0_2.b; it returns fragment.requireActivity().getDefaultViewModelCreationExtras().
 */
public final class VideoEditOwnerProvider extends Lambda implements le.a_2 {

    public final Fragment fragment;

    public VideoEditOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
