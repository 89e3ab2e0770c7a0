package r1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stands in for the shrunk name of androidx.viewbinding.ViewBinding: the project's bindings give
 * their root as b(), and getRoot() hands on to it so that real ViewBinding users work.
 */
public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
