package com.calmedor.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.DurationOperatorView;
import com.calmedor.videomaker.customview.TabImageButton;

import app.binding.FilterTabsBinding;
import app.editor.IndexViewModel;

/**
 * Data binding of layout/edit_text_panel_frgm. TabsPanelBinding, which DataBinderMapperImpl
 * builds for this layout, extends it. Besides the fields of FilterTabsBinding it names the tab
 * buttons and the duration bar by their ids (btnAdjust is firstTab, btnTemplate secondTab,
 * btnTextFont fourthTab, btnTextKeyboard fifthTab, durationSeekBar durationView), as
 * EditTextFragment reads them.
 */
public abstract class EditTextPanelFrgmBinding extends FilterTabsBinding {
    public final TabImageButton btnAdjust;
    public final TabImageButton btnTemplate;
    public final TabImageButton btnTextFont;
    public final TabImageButton btnTextKeyboard;
    public final DurationOperatorView durationSeekBar;

    /**
     * Set through setViewModel, which also schedules a rebind.
     */
    protected IndexViewModel viewModel;

    public EditTextPanelFrgmBinding(Object bindingComponent, View root, TabImageButton btnAdjust,
            AppCompatImageView btnApply, AppCompatImageView btnCancel, TabImageButton btnTemplate,
            TabImageButton btnText, TabImageButton btnTextFont, TabImageButton btnTextKeyboard,
            View divider, DurationOperatorView durationSeekBar, View tabBackground,
            View tabIndicator, ViewPager2 viewPager) {
        super(bindingComponent, root, btnAdjust, btnApply, btnCancel, btnTemplate, btnText,
                btnTextFont, btnTextKeyboard, divider, durationSeekBar, tabBackground, tabIndicator,
                viewPager);
        this.btnAdjust = btnAdjust;
        this.btnTemplate = btnTemplate;
        this.btnTextFont = btnTextFont;
        this.btnTextKeyboard = btnTextKeyboard;
        this.durationSeekBar = durationSeekBar;
    }

    @Nullable
    public IndexViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static EditTextPanelFrgmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_panel_frgm, root, attachToRoot);
    }
}
