/*
 * Inflates a list-item layout and checks five required child IDs in order, building a binding that
 * holds the root and four of them. The first lookup that yields null stops the sequence and leads
 * to a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class FilterItemBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final AppCompatImageView borderImage;

    public final AppCompatImageView filterImage;

    public final AppCompatImageView noneImage;

    public final MaterialTextView nameText;

    public FilterItemBinding(ConstraintLayout rootView, AppCompatImageView borderImage,
            AppCompatImageView filterImage, AppCompatImageView noneImage,
            MaterialTextView nameText) {
        this.rootView = rootView;
        this.borderImage = borderImage;
        this.filterImage = filterImage;
        this.noneImage = noneImage;
        this.nameText = nameText;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * Either returns a fully populated binding or throws; it never returns a binding with a null
     * field. The parent is used for inflation, and it is not attached to.
     */
    public static FilterItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters, and root is the item's
        // own top view rather than parent.
        View root = inflater.inflate(R.layout.adapter_item_filter, parent, false);
        // id always holds the last ID tried. Breaking out of the labelled block keeps that value,
        // so the message below names the first missing view. For example, if imgFilter yields
        // null, id is still R.id.imgFilter when the throw runs.
        int id;
        missingId: {
            id = R.id.imgBorder;
            AppCompatImageView borderImage = (AppCompatImageView) androidx.activity.p_2.c(root, id);
            if (borderImage == null) {
                break missingId;
            }
            id = R.id.imgDownload;
            AppCompatImageView imgDownload = (AppCompatImageView) androidx.activity.p_2.c(root, id);
            if (imgDownload == null) {
                break missingId;
            }
            id = R.id.imgFilter;
            AppCompatImageView filterImage = (AppCompatImageView) androidx.activity.p_2.c(root, id);
            if (filterImage == null) {
                break missingId;
            }
            id = R.id.imgNone;
            AppCompatImageView noneImage = (AppCompatImageView) androidx.activity.p_2.c(root, id);
            if (noneImage == null) {
                break missingId;
            }
            id = R.id.tvNameTransition;
            MaterialTextView nameText = (MaterialTextView) androidx.activity.p_2.c(root, id);
            if (nameText == null) {
                break missingId;
            }
            // Reached only when every lookup returned non-null. The cast assumes the layout's top
            // view is a ConstraintLayout.
            return new FilterItemBinding((ConstraintLayout) root, borderImage, filterImage, noneImage, nameText);
        }
        // Runs only after a break, and turns the failing ID into its resource name for the
        // exception text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
