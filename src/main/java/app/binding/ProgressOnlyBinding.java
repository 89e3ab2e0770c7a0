/*
 * Binding whose layout must contain a progressBar view, though only its ConstraintLayout root is
 * kept and returned by b().
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.R;

public final class ProgressOnlyBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public ProgressOnlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * Checks the lookup for R.id.progressBar and throws a NullPointerException with the resource
     * name if it is null. Otherwise it casts root to ConstraintLayout and wraps only that.
     */
    public static ProgressOnlyBinding bind(View root) {
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) androidx.activity.p_2.c(root, id);
        if (progressBar == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ProgressOnlyBinding((ConstraintLayout) root);
    }
}
