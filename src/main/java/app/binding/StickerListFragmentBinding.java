/*
 * Inflates a list layout and builds a binding over its RecyclerView, a DownloadProgressBar, two
 * text views and a nested ConstraintLayout. inflate() may attach the root to a parent, then checks
 * five required IDs in order. The first one that yields null stops the sequence with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import com.calmedor.videomaker.customview.DownloadProgressBar;

public final class StickerListFragmentBinding implements r1.a_2 {
    public final ConstraintLayout rootView;

    public final RecyclerView stickerList;

    public final DownloadProgressBar downloadProgress;

    public final MaterialTextView freeText;

    public final MaterialTextView percentText;

    public final ConstraintLayout downloadingLayout;

    public StickerListFragmentBinding(ConstraintLayout rootView, RecyclerView stickerList,
            DownloadProgressBar downloadProgress, MaterialTextView freeText,
            MaterialTextView percentText, ConstraintLayout downloadingLayout) {
        this.rootView = rootView;
        this.stickerList = stickerList;
        this.downloadProgress = downloadProgress;
        this.freeText = freeText;
        this.percentText = percentText;
        this.downloadingLayout = downloadingLayout;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * Either returns a binding whose six fields are all non-null or throws. With attachToParent
     * true, parent must be non-null for addView.
     */
    public static StickerListFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with attachToRoot false, so the attaching step below is under this
        // method's control.
        View root = inflater.inflate(R.layout.frgm_ls_list_sticker, parent, false);
        // Attaching happens before any ID check, so root is already a child of parent by the time
        // a lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the ID in progress. A break keeps it, so if detailStickersRV, progressDownload
        // and tvDownloadFree yield non-null but tvPercentDownload yields null, the message names
        // R.id.tvPercentDownload.
        int id;
        missingId: {
            id = R.id.detailStickersRV;
            RecyclerView stickerList = (RecyclerView) androidx.activity.p_2.c(root, id);
            if (stickerList == null) {
                break missingId;
            }
            id = R.id.progressDownload;
            DownloadProgressBar downloadProgress = (DownloadProgressBar) androidx.activity.p_2.c(root, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.tvDownloadFree;
            MaterialTextView freeText = (MaterialTextView) androidx.activity.p_2.c(root, id);
            if (freeText == null) {
                break missingId;
            }
            id = R.id.tvPercentDownload;
            MaterialTextView percentText = (MaterialTextView) androidx.activity.p_2.c(root, id);
            if (percentText == null) {
                break missingId;
            }
            // viewDownloading is a ConstraintLayout nested under the root ConstraintLayout. Both
            // share a type, so constructor argument order keeps them apart.
            id = R.id.viewDownloading;
            ConstraintLayout downloadingLayout = (ConstraintLayout) androidx.activity.p_2.c(root, id);
            if (downloadingLayout == null) {
                break missingId;
            }
            // The root is cast only here, after all five lookups, so a top view that is not a
            // ConstraintLayout fails at this point.
            return new StickerListFragmentBinding((ConstraintLayout) root, stickerList, downloadProgress, freeText, percentText, downloadingLayout);
        }
        // Reached only through a break, and builds the message from the resource name of the
        // failing ID.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
