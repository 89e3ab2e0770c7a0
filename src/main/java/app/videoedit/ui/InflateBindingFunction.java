/*
 * Wraps StickerListFragmentBinding.inflate as a three-argument function so that the view binding
 * can be created by the base fragment. The single shared INSTANCE is what StickerListFragment
 * passes to its superclass constructor.
 */
package app.videoedit.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.StickerListFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import me.FunctionReference;

public final class InflateBindingFunction extends FunctionReference implements Function3 {

    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        super(StickerListFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calmedor/videomaker/databinding/FrgmLsListStickerBinding;");
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null. p1, the parent view,
        // may be null and is passed through unchecked.
        boolean p2 = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return StickerListFragmentBinding.inflate(p0, p1, p2);
    }
}
