package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import app.binding.ListBaseBinding;

/**
 * Data binding of layout/frgm_ratio_tool. Its view is the field of ListBaseBinding;
 * RatioListBinding, which DataBinderMapperImpl builds for this layout, extends it.
 */
public abstract class FrgmRatioToolBinding extends ListBaseBinding {

    public FrgmRatioToolBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @NonNull
    public static FrgmRatioToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.frgm_ratio_tool, root, attachToRoot);
    }
}
