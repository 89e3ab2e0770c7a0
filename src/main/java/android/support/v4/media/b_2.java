package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for the shrunk class android.support.v4.media.b_2: helpers R8 moved out of the app's
 * code (a StringBuilder start and a row inflation).
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String start) {
        return new StringBuilder(start);
    }

    public static View b(ViewGroup parent, String paramName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
