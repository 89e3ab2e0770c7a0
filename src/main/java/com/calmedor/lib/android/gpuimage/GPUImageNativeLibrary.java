package com.calmedor.lib.android.gpuimage;

import android.graphics.Bitmap;

/**
 * This class is wrapper of native library.
 */
public class GPUImageNativeLibrary {
    static {
        // Runs on first use of the class. If loading fails, the class throws UnsatisfiedLinkError.
        System.loadLibrary( "yuv-decoder" );
    }

    public static native void YUVtoRBGA( byte[] yuv, int width, int height, int[] out );

    public static native void adjustBitmap( Bitmap bitmap );
}
