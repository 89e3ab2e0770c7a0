package androidx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;

/**
 * Stands in for the shrunk class androidx.activity.p_2 (library helpers R8 merged into one class):
 * each member hands on to the real library call.
 */
public final class p_2 {
    private p_2() {
    }

    /** ViewBindings.findChildViewById */
    public static View c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** bundleOf(pairs) */
    public static Bundle a(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** lifecycleScope */
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
