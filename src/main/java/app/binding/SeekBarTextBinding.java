/*
 * Binding over a SeekBar and two MaterialTextViews under a ConstraintLayout root. bind() builds it
 * from an existing view, and b() returns that root. The three IDs are checked in the fixed order
 * seekBar, tvProgress, tvType.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class SeekBarTextBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final SeekBar seekBar;

    public final MaterialTextView progressText;

    public final MaterialTextView typeText;

    public SeekBarTextBinding(ConstraintLayout rootView, SeekBar seekBar,
            MaterialTextView progressText, MaterialTextView typeText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.progressText = progressText;
        this.typeText = typeText;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * Returns a binding with every field non-null, or throws. It never inflates, so root must
     * already contain the three views.
     */
    public static SeekBarTextBinding bind(View root) {
        int id;
        // Breaking out of the labelled block keeps id at the ID that failed. For example, if
        // seekBar and tvProgress yield non-null but tvType yields null, the message names
        // R.id.tvType.
        missingId: {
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
            id = R.id.tvType;
            MaterialTextView typeText = (MaterialTextView) androidx.activity.p_2.c(root, id);
            if (typeText == null) {
                break missingId;
            }
            // root is cast here, so a top view that is not a ConstraintLayout fails only after all
            // three IDs have passed.
            return new SeekBarTextBinding((ConstraintLayout) root, seekBar, progressText, typeText);
        }
        // Only the failure path reaches this point, and it turns the failing ID into its resource
        // name for the exception text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
