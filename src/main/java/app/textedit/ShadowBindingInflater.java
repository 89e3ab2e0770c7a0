/*
 * Inflates edit_text_shadow_frgm and wraps it in an AdjustSlidersBinding, and its INSTANCE is what
 * TextShadowFragment hands to its base class. h takes an inflater, a parent and an attach flag. It
 * inflates without attaching, adds the root to the parent if asked, then looks up each required
 * child id in a fixed order. Eight children and the root go into the binding, while guideCenter,
 * tvType, tvX and tvY are only checked for presence. The first id whose lookup returns null is
 * named in a NullPointerException.
 */
package app.textedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdjustSlidersBinding;

import com.google.android.material.textview.MaterialTextView;
import com.calmedor.videomaker.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowBindingInflater extends me.h_2 implements le.q_2 {
    public static final ShadowBindingInflater INSTANCE;

    /**
     * attachArg is unboxed from Boolean, so a null flag throws NullPointerException. parent may be
     * null only when the flag is false, because addView is called on it otherwise.
     */
    @Override
    public final Object h(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // When the layout is inflated with attach false and added afterwards, the returned root is
        // the inflated layout itself rather than the parent.
        View root = inflater.inflate(R.layout.edit_text_shadow_frgm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Remembers the id being looked up so a missing view can be reported by name.
        int id = R.id.colorPicker;
        // Each lookup is reached only when all earlier ones returned non-null, so when several
        // views are absent, the id order decides which one is reported.
        RecyclerView colorPicker = (RecyclerView) androidx.activity.p_2.c(root, R.id.colorPicker);
        if (colorPicker != null) {
            id = R.id.groupSeekbar;
            Group groupSeekbar = (Group) androidx.activity.p_2.c(root, R.id.groupSeekbar);
            if (groupSeekbar != null) {
                id = R.id.guideCenter;
                if ((Guideline) androidx.activity.p_2.c(root, R.id.guideCenter) != null) {
                    id = R.id.seekBarBlur;
                    SeekBar seekBarBlur = (SeekBar) androidx.activity.p_2.c(root, R.id.seekBarBlur);
                    if (seekBarBlur != null) {
                        id = R.id.seekBarX;
                        AppCompatSeekBar seekBarX = (AppCompatSeekBar) androidx.activity.p_2.c(root, R.id.seekBarX);
                        if (seekBarX != null) {
                            id = R.id.seekBarY;
                            AppCompatSeekBar seekBarY = (AppCompatSeekBar) androidx.activity.p_2.c(root, R.id.seekBarY);
                            if (seekBarY != null) {
                                id = R.id.tvProgress;
                                MaterialTextView tvProgress = (MaterialTextView) androidx.activity.p_2.c(root, R.id.tvProgress);
                                if (tvProgress != null) {
                                    id = R.id.tvProgressX;
                                    TextView tvProgressX = (TextView) androidx.activity.p_2.c(root, R.id.tvProgressX);
                                    if (tvProgressX != null) {
                                        id = R.id.tvProgressY;
                                        MaterialTextView tvProgressY = (MaterialTextView) androidx.activity.p_2.c(root, R.id.tvProgressY);
                                        if (tvProgressY != null) {
                                            id = R.id.tvType;
                                            if ((MaterialTextView) androidx.activity.p_2.c(root, R.id.tvType) != null) {
                                                id = R.id.tvX;
                                                if ((MaterialTextView) androidx.activity.p_2.c(root, R.id.tvX) != null) {
                                                    id = R.id.tvY;
                                                    if ((MaterialTextView) androidx.activity.p_2.c(root, R.id.tvY) != null) {
                                                        // The casts assume these view types, and the root
                                                        // must be a ConstraintLayout, or a
                                                        // ClassCastException is thrown instead of the
                                                        // missing-view error.
                                                        return new AdjustSlidersBinding((ConstraintLayout) root, colorPicker, groupSeekbar, seekBarBlur, seekBarX,
                                                                seekBarY, tvProgress, tvProgressX, tvProgressY);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the last attempted id into
        // its full resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ShadowBindingInflater() {
        // Passes the binding class, a method name and a signature string to me.h_2; h itself reads
        // none of them.
        super(AdjustSlidersBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/EditTextShadowFrgmBinding;");

    }

    static {
        // Created once when the class initialises, so every TextShadowFragment passes the same
        // instance to its base class.
        ShadowBindingInflater instance = new ShadowBindingInflater();
        INSTANCE = instance;
    }
}
