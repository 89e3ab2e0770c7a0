package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SeekBarTextBinding;

/**
 * View binding of layout/edit_label_text_frgm. The caller (LabelInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class EditLabelTextFrgmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SeekBarTextBinding includeSeekbar;

    public EditLabelTextFrgmBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView itemList,
            @NonNull SeekBarTextBinding includeSeekbar) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.includeSeekbar = includeSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
