/*
 * Abstract data-binding base holding four nested DrawableTextBinding objects, a ConstraintLayout
 * panel, a divider View, a nested ProgressOnlyBinding and an AppToolbar. It passes 4 to
 * ViewDataBinding as the number of observed local fields, so valid local field indices run from 0
 * to 3. It declares no variables or setters of its own.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calmedor.videomaker.customview.AppToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * tabOne to tabFour are binding objects, not views, so each tab's views are reached through
     * its own binding.
     */
    public final DrawableTextBinding tabOne;

    public final DrawableTextBinding tabTwo;

    public final DrawableTextBinding tabThree;

    public final DrawableTextBinding tabFour;

    public final ConstraintLayout panelLayout;

    public final View divider;

    /**
     * This is a nested binding object rather than a view, unlike toolbar, which is the AppToolbar
     * view itself.
     */
    public final ProgressOnlyBinding toolbarInclude;

    public final AppToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarBaseBinding(
            Object _bindingComponent,
            View _root,
            DrawableTextBinding tabOne,
            DrawableTextBinding tabTwo,
            DrawableTextBinding tabThree,
            DrawableTextBinding tabFour,
            ConstraintLayout panelLayout,
            View divider,
            ProgressOnlyBinding toolbarInclude,
            AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, 4);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.panelLayout = panelLayout;
        this.divider = divider;
        this.toolbarInclude = toolbarInclude;
        this.toolbar = toolbar;
    }
}
