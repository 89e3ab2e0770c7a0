/*
 * Collects the views of one screen layout: frames, icons, bars, a Group, a RecyclerView, an
 * AppToolbar and three MaterialTextViews. It also holds two nested binding objects, seekPanel and
 * toolbarInclude, which carry their own views and are not views themselves. The constructor
 * assigns all eighteen parameters to final fields in order, and b() returns root only.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

public final class EditorScreenBinding2 implements a_2 {
    public final ConstraintLayout root;

    public final FrameLayout contentFrame;

    public final AppCompatImageView backIcon;

    public final LinearLayout actionBar;

    public final AppCompatImageView addIcon;

    public final AppCompatImageView moreIcon;

    public final LinearLayout tabBar;

    public final View divider;

    /**
     * A ConstraintLayout Group applies visibility to the views it references rather than drawing
     * anything itself.
     */
    public final Group groupView;

    /**
     * This is a SeekBarPanelBinding whose own b() returns its root ConstraintLayout. The seek bar
     * is reached as seekPanel.seekBar, not through a field of this class.
     */
    public final SeekBarPanelBinding seekPanel;

    public final FrameLayout previewFrame;

    /**
     * This is a ProgressOnlyBinding object rather than a view, so its views are reached through
     * that object.
     */
    public final ProgressOnlyBinding toolbarInclude;

    public final RecyclerView listView;

    public final AppToolbar toolbar;

    public final LinearLayout footer;

    public final MaterialTextView titleText;

    public final MaterialTextView timeText;

    public final MaterialTextView durationText;

    /**
     * backIcon, addIcon and moreIcon share a type, as do titleText, timeText and durationText. Two
     * of them passed in swapped positions compile without complaint.
     */
    public EditorScreenBinding2(
            ConstraintLayout root,
            FrameLayout contentFrame,
            AppCompatImageView backIcon,
            LinearLayout actionBar,
            AppCompatImageView addIcon,
            AppCompatImageView moreIcon,
            LinearLayout tabBar,
            View divider,
            Group groupView,
            SeekBarPanelBinding seekPanel,
            FrameLayout previewFrame,
            ProgressOnlyBinding toolbarInclude,
            RecyclerView listView,
            AppToolbar toolbar,
            LinearLayout footer,
            MaterialTextView titleText,
            MaterialTextView timeText,
            MaterialTextView durationText
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.actionBar = actionBar;
        this.addIcon = addIcon;
        this.moreIcon = moreIcon;
        this.tabBar = tabBar;
        this.divider = divider;
        this.groupView = groupView;
        this.seekPanel = seekPanel;
        this.previewFrame = previewFrame;
        this.toolbarInclude = toolbarInclude;
        this.listView = listView;
        this.toolbar = toolbar;
        this.footer = footer;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
    }

    @Override
    public final View b() {
        return root;
    }
}
