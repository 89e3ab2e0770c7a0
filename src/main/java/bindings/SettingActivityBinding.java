/*
 * Declares the setting screen's views as public final fields that a generated subclass fills
 * through the constructor. inflate goes through DataBindingUtil, which looks the binding up by
 * layout id and returns that subclass, so callers use this type and never name the subclass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

import app.binding.DrawableTextBinding;
import app.binding.ProgressOnlyBinding;

/**
 * Data binding of layout/setting_activity: the toolbar, four included button_setting_option rows
 * and the progress overlay. binding.SettingActivityBinding, which DataBinderMapperImpl builds for
 * this layout, fills it.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextBinding btnFeedback;

    @NonNull
    public final DrawableTextBinding btnPolicy;

    @NonNull
    public final DrawableTextBinding btnShare;

    @NonNull
    public final DrawableTextBinding btnUpdate;

    @NonNull
    public final ProgressOnlyBinding progressBar;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * The four rows come in alphabetical order (feedback, policy, share, update), not in layout
     * order, so a subclass must pass its slots to match this order.
     */
    public SettingActivityBinding(Object bindingComponent, View root,
            DrawableTextBinding btnFeedback, DrawableTextBinding btnPolicy,
            DrawableTextBinding btnShare, DrawableTextBinding btnUpdate,
            ProgressOnlyBinding progressBar, AppToolbar toolbar) {
        // The four included rows are the observed local fields 0 to 3.
        super(bindingComponent, root, 4);
        this.btnFeedback = btnFeedback;
        this.btnPolicy = btnPolicy;
        this.btnShare = btnShare;
        this.btnUpdate = btnUpdate;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type at the call, so a layout id that maps to another binding
        // class would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.setting_activity, root, attachToRoot);
    }
}
