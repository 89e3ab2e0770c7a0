/*
 * Builds EditLabelTextFrgmBinding for LabelTextFragment, which receives the shared INSTANCE
 * through its constructor. h() takes a LayoutInflater, a parent ViewGroup and an attach flag,
 * inflates edit_label_text_frgm, looks up the colorPicker list and the seek bar include under the
 * root and wraps them with the root LinearLayout. A missing child ends in a NullPointerException
 * that names its resource.
 */
package app.textedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import databinding.EditLabelTextFrgmBinding;
import app.binding.SeekBarTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LabelInflater extends me.h_2 implements le.q_2 {
    public static final LabelInflater INSTANCE = new LabelInflater();

    public LabelInflater() {
        super(EditLabelTextFrgmBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/EditLabelTextFrgmBinding;");
    }

    @Override
    public final Object h(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attach false so the root view itself comes back; when the flag is set it
        // is added by hand, which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.edit_label_text_frgm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // missingId tracks the lookup in progress, so the exception names the first child not
        // found: colorPicker first, then the seek bar include.
        int missingId = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.p_2.c(view, R.id.colorPicker);
        if (recyclerView != null) {
            missingId = R.id.includeSeekbar;
            View seekbarView = androidx.activity.p_2.c(view, R.id.includeSeekbar);
            if (seekbarView != null) {
                SeekBarTextBinding seekBarTextBinding = SeekBarTextBinding.bind(seekbarView);
                return new EditLabelTextFrgmBinding((LinearLayout) view, recyclerView, seekBarTextBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
