/*
 * Supplies, through its no-argument c(), the default view-model creation extras of the activity
 * that hosts the held fragment. TextShadowFragment passes an instance when it builds its
 * VMVideoEdit lazy.
 */
package app.textedit;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements le.a_2 {
                 public final Fragment fragment;

                 @Override
                 public final Object c() {
                 return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }

                 public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
}
