/*
 * Singleton passed to Lut3dFilterFragment's base class that inflates Lut3dFilterFragmentBinding.
 * h() casts its three arguments to an inflater, an optional parent and an attach flag, then calls
 * the binding's inflate.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.Lut3dFilterFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Lut3dFilterFragmentInflater extends me.h_2 implements le.q_2 {
    public static final Lut3dFilterFragmentInflater INSTANCE = new Lut3dFilterFragmentInflater();

    public Lut3dFilterFragmentInflater() {
        super(Lut3dFilterFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmL3fLut3dFilterBinding;");
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the flag argument is null. The parent, by
        // contrast, may be null.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return Lut3dFilterFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
