/*
 * Builds and holds the views of one layout. inflate creates the view tree without a parent and
 * resolves thirteen ids in a fixed order. It then hands the results to the constructor, which
 * stores them in final fields. The ids array and the constructor's parameter order must match slot
 * for slot, because views[i] becomes the i-th argument after root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.AppToolbar;

import r1.a_2;

/**
 * Holds a toolBar, three lists and progressBar. progressBar is a nested binding object, not
 * a view.
 */
public final class ToolbarListBinding implements a_2 {
    public final ConstraintLayout root;

    public final FrameLayout adContainerView;

    public final View divider1;

    public final View divider2;

    public final Group groupImageSelected;

    public final ImageView imgClear;

    public final ProgressOnlyBinding progressBar;

    public final RecyclerView rvAlbum;

    public final RecyclerView rvImages;

    public final RecyclerView rvSelected;

    public final AppToolbar toolBar;

    public final TextView tvNoImage;

    public final MaterialTextView tvNumberImages;

    public final ConstraintLayout viewImageSelected;

    public ToolbarListBinding(
            ConstraintLayout root,
            FrameLayout adContainerView,
            View divider1,
            View divider2,
            Group groupImageSelected,
            ImageView imgClear,
            ProgressOnlyBinding progressBar,
            RecyclerView rvAlbum,
            RecyclerView rvImages,
            RecyclerView rvSelected,
            AppToolbar toolBar,
            TextView tvNoImage,
            MaterialTextView tvNumberImages,
            ConstraintLayout viewImageSelected
    ) {
        this.root = root;
        this.adContainerView = adContainerView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.groupImageSelected = groupImageSelected;
        this.imgClear = imgClear;
        this.progressBar = progressBar;
        this.rvAlbum = rvAlbum;
        this.rvImages = rvImages;
        this.rvSelected = rvSelected;
        this.toolBar = toolBar;
        this.tvNoImage = tvNoImage;
        this.tvNumberImages = tvNumberImages;
        this.viewImageSelected = viewImageSelected;
    }

    /**
     * Returns root, not viewImageSelected and not anything inside progressBar.
     */
    @Override
    public final View b() {
        return root;
    }

    /**
     * Inflates layout/ctvt_pick_photo and looks its views up; a missing one is named in the
     * exception.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself,
        // detached, and that root's XML layout params are not applied against any parent.
        View view = inflater.inflate(R.layout.ctvt_pick_photo, null, false);
        // Order matters here. Index 5 must stay progressBar because views[5] is passed to
        // ProgressOnlyBinding.bind, and index 12 is viewImageSelected, which is cast back to
        // ConstraintLayout.
        int[] ids = {R.id.adContainerView, R.id.divider1, R.id.divider2, R.id.groupImageSelected, R.id.imgClear, R.id.progressBar,
                R.id.rvAlbum, R.id.rvImages, R.id.rvSelected, R.id.toolBar, R.id.tvNoImage, R.id.tvNumberImages, R.id.viewImageSelected};
        // The array is filled in id order, and no slot is left null after the loop, because a null
        // result throws first.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.activity.p_2.c(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry form, so if slot 4 comes back
                // null the message names the imgClear id. The loop stops at the first missing id.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout and each slot to its field type. A view of another
        // class in the layout throws ClassCastException here rather than in the loop.
        return new ToolbarListBinding((ConstraintLayout) view, (FrameLayout) views[0], views[1], views[2], (Group) views[3],
                (ImageView) views[4], ProgressOnlyBinding.bind(views[5]), (RecyclerView) views[6], (RecyclerView) views[7],
                (RecyclerView) views[8], (AppToolbar) views[9], (TextView) views[10], (MaterialTextView) views[11],
                (ConstraintLayout) views[12]);
    }
}
