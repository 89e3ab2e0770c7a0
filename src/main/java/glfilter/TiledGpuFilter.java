package glfilter;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import gpufilter.ImageFilter;

/**
 * A filter with a second input: a texture bitmap (a lookup table laid out as tiles) with its own
 * texture coordinates for a GL renderer.
 */
public class TiledGpuFilter extends ImageFilter {
    public Bitmap bitmap;
    public int secondCoordinateAttribute;
    public int secondTextureUniform;
    public int secondTextureId = -1;
    public FloatBuffer secondCoordinateBuffer;

    public TiledGpuFilter() {
        float[] coordinates = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        secondCoordinateBuffer = ByteBuffer.allocateDirect(coordinates.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        secondCoordinateBuffer.put(coordinates).flip();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
