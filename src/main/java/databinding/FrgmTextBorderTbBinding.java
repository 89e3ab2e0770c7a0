package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SeekBarTextBinding;

/**
 * View binding of layout/frgm_text_border_tb. The caller (BorderInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class FrgmTextBorderTbBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBarTextBinding includeSeekbar;

    public FrgmTextBorderTbBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SeekBarTextBinding includeSeekbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.includeSeekbar = includeSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
