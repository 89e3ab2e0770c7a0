/*
 * Shared three-argument function that EffectToolFragment gives to its base class to create
 * FrgmEffectToolBinding. h() casts its arguments to an inflater, a parent and an attach flag, then
 * calls the binding's static inflate.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calmedor.videomaker.databinding.FrgmEffectToolBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EffectToolBindingInflater extends me.h_2 implements le.q_2 {
    public static final EffectToolBindingInflater INSTANCE = new EffectToolBindingInflater();

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the flag arrives as null.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FrgmEffectToolBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public EffectToolBindingInflater() {
        // The descriptor names the inflate(LayoutInflater, ViewGroup, boolean) overload that h()
        // calls.
        super(FrgmEffectToolBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmEffectToolBinding;");
    }
}
