/*
 * Feeds a ViewPager2 with fragments added in order through addFragment, and keeps a parallel list
 * of tab titles.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public final ArrayList<String> titleList = new ArrayList<>();

    public TabFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Both lists grow together, so titleList index n is the title of fragment n. No change
     * notification is sent here.
     */
    public final void addFragment(Fragment fragment, String str) {
        this.fragmentList.add(fragment);
        this.titleList.add(str);
    }

    @Override
    public final int getItemCount() {
        return this.fragmentList.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Returns the stored instance instead of creating one, so the pager gets the same Fragment
        // object for a position each time it asks.
        Fragment fragment = this.fragmentList.get(i);
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
        return fragment;
    }
}
