/*
 * A shared two-argument callback that ExportAudioTask hands to
 * CommonUtils.Companion.scanMediaFile; it holds no state.
 */
package com.calmedor.videomaker.viewmodel;

import android.net.Uri;

import le.p_2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AudioFileCallback extends Lambda implements p_2 {
    public static final AudioFileCallback INSTANCE = new AudioFileCallback();

    public AudioFileCallback() {
        // Arity 2 matches the path and uri that i takes.
        super(2);
    }

    /**
     * Ignores both arguments and returns Unit.INSTANCE.
     */
    @Override
    public final Object i(Object path, Object uri) {
        String path2 = (String) path;
        // A non-String path or a non-Uri uri throws ClassCastException at these casts.
        Uri uri2 = (Uri) uri;
        return Unit.INSTANCE;
    }
}
