package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/frgm_tool_duration_td. The caller (FragmentDuration.DurationBindingInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class FrgmToolDurationTdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView lblTotalTime;

    @NonNull
    public final RecyclerView timeRV;

    public FrgmToolDurationTdBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView lblTotalTime,
            @NonNull RecyclerView timeRV) {
        this.rootView = rootView;
        this.lblTotalTime = lblTotalTime;
        this.timeRV = timeRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
