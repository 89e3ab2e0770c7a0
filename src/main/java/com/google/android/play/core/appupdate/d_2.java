package com.google.android.play.core.appupdate;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * Stand-in for the kotlin.io helpers that R8 moved into this class (which also holds Hilt and Play Core helpers
 * under other members); e(..) hands on to ByteStreamsKt.copyTo.
 */
public final class d_2 {

    public static long e(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
