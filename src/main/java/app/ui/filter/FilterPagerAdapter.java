/*
 * Pager adapter over a fixed list of already built fragments. The page count is the list size, and
 * page i always returns the same element i; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.ui.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FilterPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public FilterPagerAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        return fragments.get(i);
    }
}
