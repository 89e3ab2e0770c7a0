/*
 * Supplies the inflate function for the adjust screen's data binding: the super call records the
 * binding class, the method name and its signature, and h unboxes its three untyped arguments and
 * inflates the layout through DataBindingUtil.
 */
package app.adjust;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.binding.AdjustBindingBase;

import kotlin.jvm.internal.Intrinsics;

import le.q_2;

import me.h_2;

public final class AdjustBindingInflater extends h_2 implements q_2 {
    public static final AdjustBindingInflater INSTANCE = new AdjustBindingInflater();

    public AdjustBindingInflater() {
        super(AdjustBindingBase.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmaAdjustBinding;");
    }

    @Override
    public final Object h(Object inflater, Object parent, Object attachToParent) {
        final boolean attach = (boolean) attachToParent;
        Intrinsics.checkNotNullParameter((LayoutInflater) inflater, "p0");
        // Only the inflater is checked for null; the parent may be null, and attach decides
        // whether the inflated root is added to that parent.
        return (AdjustBindingBase) androidx.databinding.DataBindingUtil.inflate((LayoutInflater) inflater, com.calmedor.videomaker.R.layout.frgma_adjust, (ViewGroup) parent, attach);
    }
}
