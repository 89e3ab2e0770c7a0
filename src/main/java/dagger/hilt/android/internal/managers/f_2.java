package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

/**
 * Stands in for Hilt's FragmentComponentManager under its invented name: i() is
 * generatedComponent(), a_2 its FragmentComponentBuilderEntryPoint.
 */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object i() {
        return generatedComponent();
    }

    public interface a_2 extends FragmentComponentBuilderEntryPoint {}
}
