/*
 * Holds the views of one layout: a root and an inner panel ConstraintLayout, a RecyclerView, a
 * CutMusicSeekBar, a close icon, a ViewPager2 and two TextViews. The constructor assigns all eight
 * parameters to final fields in order. b() returns root rather than panelLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.customview.CutMusicSeekBar;

import r1.a_2;

public final class CutMusicBinding implements a_2 {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final CutMusicSeekBar cutSeekBar;

    public final ConstraintLayout panelLayout;

    public final AppCompatImageView closeIcon;

    public final ViewPager2 pager;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView, as root and panelLayout are both
     * ConstraintLayout, so passing either pair swapped compiles.
     */
    public CutMusicBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            CutMusicSeekBar cutSeekBar,
            ConstraintLayout panelLayout,
            AppCompatImageView closeIcon,
            ViewPager2 pager,
            TextView titleText,
            TextView subtitleText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.cutSeekBar = cutSeekBar;
        this.panelLayout = panelLayout;
        this.closeIcon = closeIcon;
        this.pager = pager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View b() {
        return root;
    }
}
