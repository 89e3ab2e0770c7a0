/*
 * Abstract data-binding base for a tab strip of five TabImageButtons with back and next icons, an
 * indicator, a DurationOperatorView and a ViewPager2, driven by an IndexViewModel. The constructor
 * fixes every view reference, and subclasses implement setViewModel to supply the model.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.editor.IndexViewModel;

import com.calmedor.videomaker.customview.DurationOperatorView;
import com.calmedor.videomaker.customview.TabImageButton;

public abstract class FilterTabsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and reads are not inlined into other classes; its value is 0.
     */
    public static final int DEFAULT_VALUE;
    public IndexViewModel viewModel;
    public final TabImageButton firstTab;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView nextIcon;
    public final TabImageButton secondTab;
    public final TabImageButton thirdTab;
    public final TabImageButton fourthTab;
    public final TabImageButton fifthTab;
    public final View tabIndicator;
    public final DurationOperatorView durationView;
    public final View tabBackground;
    public final View dividerView;
    public final ViewPager2 pager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passing 1 to ViewDataBinding reserves one observed-field slot. Views are stored in parameter
     * order, and the five TabImageButton and two AppCompatImageView parameters are interchangeable
     * by type.
     */
    public FilterTabsBinding(Object obj, View view, TabImageButton tabImageButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TabImageButton tabImageButton2, TabImageButton tabImageButton3, TabImageButton tabImageButton4, TabImageButton tabImageButton5, View view2, DurationOperatorView durationOperatorView, View view3, View view4, ViewPager2 viewPager2) {
        super(obj, view, 1);
        this.firstTab = tabImageButton;
        this.backIcon = appCompatImageView;
        this.nextIcon = appCompatImageView2;
        this.secondTab = tabImageButton2;
        this.thirdTab = tabImageButton3;
        this.fourthTab = tabImageButton4;
        this.fifthTab = tabImageButton5;
        this.tabIndicator = view2;
        this.durationView = durationOperatorView;
        this.tabBackground = view3;
        this.dividerView = view4;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(IndexViewModel indexViewModel);
}
