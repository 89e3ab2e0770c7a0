/*
 * Inflates the frame tool layout into FrgmFrameToolBinding from a given inflater, parent and
 * attach flag, exposed as a three-argument function with one shared instance. The required child
 * views are fetched in a fixed order, and the binding is built only when all four are present.
 * Otherwise a NullPointerException names the first missing id.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import databinding.FrgmFrameToolBinding;
import app.binding.ProgressOnlyBinding;
import app.binding.SeekBarTextBinding;

public final class FrameToolBindingInflater extends me.h_2 implements Function3 {

    public static final FrameToolBindingInflater INSTANCE = new FrameToolBindingInflater();

    // Inflates the frame tool layout and binds its required child views
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated unattached and added by hand below, so the flag alone controls
        // attachment while the layout still gets the parent's layout params; a true flag needs a
        // non-null group.
        View view = inflater.inflate(R.layout.frgm_frame_tool, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // id always holds the view currently being sought, so the exception below reports the
        // first one missing; for example, it reports rvCategory when the seek bar and progress bar
        // were found.
        int id = R.id.layoutSeekbar;
        View seekbarView = androidx.activity.p_2.c(view, R.id.layoutSeekbar);
        if (seekbarView != null) {
            // The seek bar's binding is not kept in FrgmFrameToolBinding; only the view has to be
            // present.
            SeekBarTextBinding.bind(seekbarView);
            id = R.id.progress_bar;
            View progressBarView = androidx.activity.p_2.c(view, R.id.progress_bar);
            if (progressBarView != null) {
                ProgressOnlyBinding progressBarBinding = ProgressOnlyBinding.bind(progressBarView);
                id = R.id.rvCategory;
                RecyclerView rvCategory = (RecyclerView) androidx.activity.p_2.c(view, R.id.rvCategory);
                if (rvCategory != null) {
                    id = R.id.rvFilter;
                    RecyclerView rvFilter = (RecyclerView) androidx.activity.p_2.c(view, R.id.rvFilter);
                    if (rvFilter != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new FrgmFrameToolBinding((ConstraintLayout) view, progressBarBinding, rvCategory, rvFilter);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FrameToolBindingInflater() {
        // The strings name FrgmFrameToolBinding's inflate method and its JVM signature, which
        // takes a LayoutInflater, a ViewGroup and a boolean.
        super(FrgmFrameToolBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmFrameToolBinding;");
    }

}
