/*
 * Abstract data-binding class for layout frgm_text_color_tc that adds no fields of its own and
 * forwards its views to EditorTabsBinding.
 */
package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

import app.binding.EditorTabsBinding;

/**
 * Data binding of layout/frgm_text_color_tc. Its views are the fields of EditorTabsBinding;
 * TextPagerBinding, which DataBinderMapperImpl builds for this layout, extends it.
 */
public abstract class FrgmTextColorTcBinding extends EditorTabsBinding {

    /**
     * Passes the four tab text views and the pager to the superclass in the order it receives
     * them.
     */
    public FrgmTextColorTcBinding(Object bindingComponent, View root, MaterialTextView tabFirst,
            MaterialTextView tabSecond, MaterialTextView tabThird, MaterialTextView tabFourth,
            ViewPager2 pager) {
        super(bindingComponent, root, tabFirst, tabSecond, tabThird, tabFourth, pager);
    }

    /**
     * DataBindingUtil.inflate picks the concrete binding for the layout; its generic result is
     * cast to this type at the call, so a binding of another type would throw ClassCastException.
     */
    @NonNull
    public static FrgmTextColorTcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.frgm_text_color_tc, root, attachToRoot);
    }
}
