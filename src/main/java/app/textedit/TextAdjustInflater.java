/*
 * Function reference to EditAdjustTextFrgmBinding.inflate, which TextAdjustFragment passes as
 * INSTANCE to BaseBindingFragment. invoke inflates the edit_adjust_text_frgm layout through
 * DataBindingUtil with the given inflater, parent and attach flag.
 */
package app.textedit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calmedor.videomaker.databinding.EditAdjustTextFrgmBinding;

import functionimpl.FunctionReference;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TextAdjustInflater extends FunctionReference implements Function3 {
    public static final TextAdjustInflater INSTANCE = new TextAdjustInflater();

    public TextAdjustInflater() {
        super(EditAdjustTextFrgmBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/EditAdjustTextFrgmBinding;");
    }

    @Override
    public final EditAdjustTextFrgmBinding invoke(Object inflater, Object parent, Object attachToParent) {
        // Only the inflater is null-checked. parent is passed on as given, and attachToParent is
        // unboxed from Boolean, so a null flag throws.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return (EditAdjustTextFrgmBinding) androidx.databinding.DataBindingUtil.inflate((LayoutInflater) inflater, com.calmedor.videomaker.R.layout.edit_adjust_text_frgm, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
