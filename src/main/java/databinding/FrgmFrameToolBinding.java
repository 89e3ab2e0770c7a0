package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ProgressOnlyBinding;

/**
 * View binding of layout/frgm_frame_tool. The caller (FrameToolBindingInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class FrgmFrameToolBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressOnlyBinding progressBar;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvFilter;

    public FrgmFrameToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressOnlyBinding progressBar,
            @NonNull RecyclerView rvCategory,
            @NonNull RecyclerView rvFilter) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvCategory = rvCategory;
        this.rvFilter = rvFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
