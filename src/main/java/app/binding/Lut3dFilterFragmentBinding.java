/*
 * Inflates a screen layout and builds a binding over its reset icon, recycler list, seek bar and
 * progress text. inflate() can attach the root to a parent, then checks the four required IDs in
 * order and throws naming the first one that yields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class Lut3dFilterFragmentBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView resetButton;

    public final RecyclerView filterList;

    public final SeekBar seekBar;

    public final MaterialTextView progressText;

    public Lut3dFilterFragmentBinding(ConstraintLayout rootView,
            AppCompatImageView resetButton, RecyclerView filterList, SeekBar seekBar,
            MaterialTextView progressText) {
        this.rootView = rootView;
        this.resetButton = resetButton;
        this.filterList = filterList;
        this.seekBar = seekBar;
        this.progressText = progressText;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static Lut3dFilterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that attaching can be done separately below. The
        // inflated top view is returned as root, not parent.
        View root = inflater.inflate(R.layout.frgm_l3f_lut_3d_filter, parent, false);
        // With attachToParent true, root joins parent before any ID is checked.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast comes before the lookups, so a top view that is not a ConstraintLayout fails
        // with ClassCastException before any missing-ID check.
        ConstraintLayout rootView = (ConstraintLayout) root;

        // id keeps the last ID tried. For example, if btnReset and rvFilters both yield non-null
        // but seekBar yields null, the break leaves id as R.id.seekBar for the message.
        int id;
        missingId: {
            id = R.id.btnReset;
            AppCompatImageView resetButton = (AppCompatImageView) androidx.activity.p_2.c(root, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.rvFilters;
            RecyclerView filterList = (RecyclerView) androidx.activity.p_2.c(root, id);
            if (filterList == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) androidx.activity.p_2.c(root, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.tvProgress;
            MaterialTextView progressText = (MaterialTextView) androidx.activity.p_2.c(root, id);
            if (progressText == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed, so every field of the returned binding
            // is non-null.
            return new Lut3dFilterFragmentBinding(rootView, resetButton, filterList, seekBar, progressText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
