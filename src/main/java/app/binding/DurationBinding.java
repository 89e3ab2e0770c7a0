/*
 * Inflates the sticker duration panel and gathers its operator view, duration list and nested
 * confirm bar into one binding. The confirm bar is wrapped through ConfirmBarBinding.bind, which
 * checks that bar's own children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.DurationOperatorView;

import r1.a_2;

public final class DurationBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConfirmBarBinding confirmBar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final DurationOperatorView operatorView;

    public DurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull DurationOperatorView operatorView, @NonNull ConfirmBarBinding confirmBar,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.operatorView = operatorView;
        this.confirmBar = confirmBar;
        this.list = list;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    /** Inflates frgm_duration_sticker, the sticker duration panel. */
    @NonNull
    public static DurationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterward keeps root as the inflated layout rather than
        // the parent. The ConstraintLayout cast below depends on that.
        View root = inflater.inflate(R.layout.frgm_duration_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Argument order is root, operator view, confirm bar, list, matching the constructor. The
        // confirm bar lookup goes to ConfirmBarBinding.bind, which requires the bar's apply,
        // cancel and label children.
        return new DurationBinding((ConstraintLayout) root, root.findViewById(R.id.operatorView),
                ConfirmBarBinding.bind(root.findViewById(R.id.confirmBar)), root.findViewById(R.id.rvDuration));
    }
}
