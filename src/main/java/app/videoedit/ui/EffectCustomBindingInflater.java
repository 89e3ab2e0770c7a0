/*
 * Builds the MultiListBinding for the effect screen from R.layout.fragment_effect_custom;
 * EffectFragment hands the single INSTANCE to its base class. The layout is inflated without
 * attaching and is added to the parent only when the third argument is true. Seven child IDs are
 * checked for null in a fixed order. Five of them go into the binding, while groupBtn and
 * tvSelected only have to exist.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiListBinding;
import com.calmedor.videomaker.R;

import kotlin.jvm.functions.Function3;

public final class EffectCustomBindingInflater extends me.h_2 implements Function3 {
    public static final EffectCustomBindingInflater INSTANCE = new EffectCustomBindingInflater();

    public EffectCustomBindingInflater() {
        super(MultiListBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FragmentEffectCustomBinding;");
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        View root = inflater.inflate(R.layout.fragment_effect_custom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // missingId always names the ID checked next, so a failed check reports the first absent
        // view; for example, a layout without rvFilter yields a message naming rvFilter even if
        // later views are also absent.
        int missingId = R.id.btnApply;
        ImageView btnApply = (ImageView) androidx.activity.p_2.c(root, R.id.btnApply);
        if (btnApply != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) androidx.activity.p_2.c(root, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.groupBtn;
                if ((ConstraintLayout) androidx.activity.p_2.c(root, R.id.groupBtn) != null) {
                    missingId = R.id.rvCategory;
                    RecyclerView rvCategory = (RecyclerView) androidx.activity.p_2.c(root, R.id.rvCategory);
                    if (rvCategory != null) {
                        missingId = R.id.rvFilter;
                        RecyclerView rvFilter = (RecyclerView) androidx.activity.p_2.c(root, R.id.rvFilter);
                        if (rvFilter != null) {
                            missingId = R.id.rvSelectedEffect;
                            RecyclerView rvSelectedEffect =
                                    (RecyclerView) androidx.activity.p_2.c(root, R.id.rvSelectedEffect);
                            if (rvSelectedEffect != null) {
                                missingId = R.id.tvSelected;
                                if ((AppCompatTextView) androidx.activity.p_2.c(root, R.id.tvSelected) != null) {
                                    // Reached only when every ID was found; the root is cast to
                                    // ConstraintLayout, so a layout with another root type would
                                    // throw ClassCastException.
                                    return new MultiListBinding((ConstraintLayout) root, btnApply, btnBack,
                                            rvCategory, rvFilter, rvSelectedEffect);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
