/*
 * Gives each tab the title at its own position; the mediator calls onConfigureTab once per tab.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/** Names each tab after its page: the title at the tab's position. */
public final class TitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<String> titles;
    public final int type;

    public TitleStrategy(List<String> titles, int type) {
        this.titles = titles;
        this.type = type;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A position at or past the list's size throws IndexOutOfBoundsException, so titles must
        // cover every tab.
        tab.setText(titles.get(position));
    }
}
