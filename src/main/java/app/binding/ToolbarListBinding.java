package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Holds a toolbar, three lists and toolbarInclude. toolbarInclude is a nested binding object, not
 * a view.
 */
public final class ToolbarListBinding implements a_2 {
    public final ConstraintLayout root;

    public final FrameLayout contentFrame;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * A ConstraintLayout Group. Its visibility applies to each view it references.
     */
    public final Group groupView;

    public final ImageView imageView;

    public final ProgressOnlyBinding toolbarInclude;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final AppToolbar toolbar;

    public final TextView titleText;

    public final MaterialTextView subtitleText;

    public final ConstraintLayout panelLayout;

    /**
     * There are fourteen arguments with repeated types: three RecyclerViews, two ConstraintLayouts
     * and two plain Views. Order mistakes among them compile silently.
     */
    public ToolbarListBinding(
            ConstraintLayout root,
            FrameLayout contentFrame,
            View topDivider,
            View bottomDivider,
            Group groupView,
            ImageView imageView,
            ProgressOnlyBinding toolbarInclude,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            AppToolbar toolbar,
            TextView titleText,
            MaterialTextView subtitleText,
            ConstraintLayout panelLayout
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.groupView = groupView;
        this.imageView = imageView;
        this.toolbarInclude = toolbarInclude;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.panelLayout = panelLayout;
    }

    /**
     * Returns root, not panelLayout and not anything inside toolbarInclude.
     */
    @Override
    public final View b() {
        return root;
    }
}
