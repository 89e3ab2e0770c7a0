package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calmedor.videomaker.R;

/**
 * View binding of the included progress overlay (a ConstraintLayout around a ProgressBar with the
 * id progressBar), as the settings screen holds it. Only the root is kept.
 */
public final class IncludeToolbarBinding implements r1.a_2 {
    @NonNull
    public final ConstraintLayout root;

    public IncludeToolbarBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View b() {
        return root;
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludeToolbarBinding((ConstraintLayout) rootView);
    }
}
