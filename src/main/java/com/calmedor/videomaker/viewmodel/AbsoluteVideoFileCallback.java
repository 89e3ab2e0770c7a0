/*
 * A shared two-argument callback that ExportAbsoluteVideoTask hands to
 * CommonUtils.Companion.scanMediaFile; it holds no state.
 */
package com.calmedor.videomaker.viewmodel;

import android.net.Uri;

import le.p_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AbsoluteVideoFileCallback extends Lambda implements p_2 {
    public static final AbsoluteVideoFileCallback INSTANCE = new AbsoluteVideoFileCallback();

    public AbsoluteVideoFileCallback() {
        // Arity 2 matches the path and uri that i takes.
        super(2);
    }

    @Override
    public final Object i(Object path, Object uri) {
        // Ignores both arguments and returns Unit.INSTANCE.
        String path2 = (String) path;
        // A caller passing anything other than a String and a Uri gets a ClassCastException here.
        Uri uri2 = (Uri) uri;
        return Unit.INSTANCE;
    }
}
