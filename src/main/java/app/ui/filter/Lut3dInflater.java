/*
 * Binding factory for Lut3dFilterFragment. It forwards the inflater, parent and attach flag
 * unchanged to Lut3dFilterFragmentBinding.inflate and checks only that the inflater is non-null.
 * INSTANCE is the shared instance that the fragment passes to its base class constructor.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.binding.Lut3dFilterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import internal.FunctionReference;

public final class Lut3dInflater extends FunctionReference implements Function3 {

    public static final Lut3dInflater INSTANCE = new Lut3dInflater();

    public Lut3dInflater() {
        super(Lut3dFilterFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmL3fLut3dFilterBinding;");
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Lut3dFilterFragmentBinding.inflate(p0, p1, p2);
    }
}
