/*
 * Wraps a LinearLayout root and its one MaterialTextView. bind() builds the binding from an
 * existing view and stops with a named error if the text view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;

public final class EmptyStateBinding implements r1.a_2 {
    public final LinearLayout rootView;

    public final MaterialTextView emptyText;

    public EmptyStateBinding(LinearLayout rootView, MaterialTextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @Override
    public final View b() {
        return rootView;
    }

    /**
     * Casts root to LinearLayout, so a root of any other type fails with ClassCastException. A
     * null lookup result for tvEmpty becomes a NullPointerException that names the resource.
     */
    public static EmptyStateBinding bind(View root) {
        int id = R.id.tvEmpty;
        MaterialTextView emptyText = (MaterialTextView) androidx.activity.p_2.c(root, id);
        if (emptyText == null) {
            // getResourceName is called only on the failure path, to put the full resource name of
            // the missing ID into the message.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EmptyStateBinding((LinearLayout) root, emptyText);
    }
}
