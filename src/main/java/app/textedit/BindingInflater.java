/*
 * Inflates the edit_text_color_frgm layout and wraps it in an EditTextColorFrgmBinding. The
 * binding needs a colorPicker RecyclerView and an includeSeekbar view, which is bound as a
 * SeekBarTextBinding. TextColorFragment hands the shared INSTANCE to its base class, and h()
 * receives the inflater, parent and attach flag as untyped objects and casts them.
 */
package app.textedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.databinding.EditTextColorFrgmBinding;
import app.binding.SeekBarTextBinding;

import kotlin.jvm.internal.Intrinsics;

import le.q_2;

import me.h_2;

public final class BindingInflater extends h_2 implements q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object h(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup parent = (ViewGroup) parentObject;
        boolean attachToParent = ((Boolean) attachObject).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attach false and adding the view by hand keeps rootView as the inflated
        // root, so it can be cast to LinearLayout below; parent must be non-null when the flag is
        // true.
        View rootView = inflater.inflate(R.layout.edit_text_color_frgm, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        // vId always holds the ID being looked up. When a lookup returns null, the exception below
        // names that view, for example colorPicker if the first lookup fails.
        int vId = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) androidx.activity.p_2.c(rootView, R.id.colorPicker);
        if (recyclerView != null) {
            vId = R.id.includeSeekbar;
            View view = androidx.activity.p_2.c(rootView, R.id.includeSeekbar);
            if (view != null) {
                SeekBarTextBinding seekBarTextBinding = SeekBarTextBinding.bind(view);
                return new EditTextColorFrgmBinding((LinearLayout) rootView, recyclerView, seekBarTextBinding);
            }
        }

        String resourceName = rootView.getResources().getResourceName(vId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        // Passes the binding class, the method name and its JVM descriptor string to the
        // superclass.
        super(EditTextColorFrgmBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/EditTextColorFrgmBinding;");
    }
}
