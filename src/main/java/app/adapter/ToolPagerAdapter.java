/*
 * Supplies a ViewPager2 with two music pages, FragmentPopularMusic at position 0 and MyMusicFrgmnt
 * at position 1, both created once when the adapter is constructed.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ui.music.FragmentPopularMusic;
import com.calmedor.videomaker.fragment.music.MyMusicFrgmnt;

import java.util.ArrayList;

public final class ToolPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = kotlin.collections.CollectionsKt.arrayListOf(new FragmentPopularMusic(), new MyMusicFrgmnt());

    public ToolPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return fragments.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // The position indexes the prebuilt list, so it must be 0 or 1; any other value throws
        // from ArrayList.get.
        Object obj = fragments.get(position);
        return (Fragment) obj;
    }
}
