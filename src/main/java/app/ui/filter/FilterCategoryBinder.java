/*
 * Inflates the filter-category layout and wraps its root and three required child views in a
 * TabPagerBinding. FilterCategoryFragment passes INSTANCE, the shared instance, to its base class
 * as the binding factory. The view is always inflated detached and added to the parent only when
 * the third argument is true. A missing child ends with a NullPointerException that names that
 * view's resource.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calmedor.videomaker.R;

import kotlin.jvm.functions.Function3;

import app.binding.TabPagerBinding;

import kotlin.jvm.internal.Intrinsics;
import internal.FunctionReference;

public final class FilterCategoryBinder extends FunctionReference implements Function3 {

    public static final FilterCategoryBinder INSTANCE = new FilterCategoryBinder();

    public FilterCategoryBinder() {
        super(TabPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmFcFilterCategoryBinding;");
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // With attachToRoot false, inflate returns the layout root rather than the parent, which
        // the ConstraintLayout cast below depends on.
        View inflate = p0.inflate(R.layout.frgm_fc_filter_category, p1, false);
        // The parent is dereferenced only on this path, so attaching needs a non-null parent.
        if (p2) {
            p1.addView(inflate);
        }
        // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i is reassigned before each lookup. For example, if btnDone is found but tabLayout is
        // not, i ends as R.id.tabLayout and that resource name goes into the message.
        int i = R.id.btnDone;
        AppCompatImageView appCompatImageView = (AppCompatImageView) p_2.c(inflate, R.id.btnDone);
        if (appCompatImageView != null) {
            i = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) p_2.c(inflate, R.id.tabLayout);
            if (tabLayout != null) {
                i = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) p_2.c(inflate, R.id.viewPager);
                if (viewPager2 != null) {
                    return new TabPagerBinding(constraintLayout, appCompatImageView, tabLayout, viewPager2);
                }
            }
        }
        // i holds the id of the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
