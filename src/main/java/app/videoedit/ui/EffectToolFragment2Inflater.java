/*
 * Singleton passed to EffectToolFragment2's base class that inflates CategoryFilterBinding. h()
 * casts its three arguments to an inflater, an optional parent and an attach flag, then calls the
 * binding's inflate.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CategoryFilterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EffectToolFragment2Inflater extends me.h_2 implements le.q_2 {
    public static final EffectToolFragment2Inflater INSTANCE = new EffectToolFragment2Inflater();

    public EffectToolFragment2Inflater() {
        super(CategoryFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmEffectToolBinding;");
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the flag argument is null. The parent, by
        // contrast, may be null.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CategoryFilterBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
