package com.calmedor.videomaker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SeekBarTextBinding;

/**
 * View binding of layout/edit_text_color_frgm. The caller (app.textedit.BindingInflater) looks the views up and builds it with this
 * constructor; the arguments follow its order.
 */
public final class EditTextColorFrgmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView colorPicker;

    @NonNull
    public final SeekBarTextBinding includeSeekbar;

    public EditTextColorFrgmBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView colorPicker,
            @NonNull SeekBarTextBinding includeSeekbar) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.includeSeekbar = includeSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
