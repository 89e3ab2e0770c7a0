/*
 * Page callback for the music screen's pager. Page 0 selects the online tab, page 1 the memory
 * tab, and any other position changes nothing.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.activity.ActivityMusic;

public final class MusicPagerListener extends ViewPager2.OnPageChangeCallback {
	
	public final ActivityMusic activity;
	
	public MusicPagerListener(ActivityMusic music) {
		super();
		this.activity = music;
	}

	@Override
	public final void onPageSelected(int position) {
		if (position != 0) {
			if (position == 1) {
				ActivityMusic activity = this.activity;
				activity.selectMemoryTab();
				return;
			}
			return;
		}
		ActivityMusic activity2 = this.activity;
		activity2.selectOnlineTab();
	}
}
