/*
 * Groups a root ConstraintLayout with an icon, a TabLayout and a ViewPager2 passed in by the
 * caller, and returns the root from b(). This class does not connect the tabs to the pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import r1.a_2;

public final class TabPagerBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.icon = icon;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

}
