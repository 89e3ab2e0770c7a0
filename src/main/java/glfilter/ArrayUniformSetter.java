package glfilter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import gpufilter.ImageFilter;

/** Sets a vec4 uniform of a filter's program when the renderer draws. */
public final class ArrayUniformSetter implements Runnable {
    public final ImageFilter filter;
    public final int location;
    public final float[] value;

    public ArrayUniformSetter(ImageFilter filter, int location, float[] value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        GLES20.glUniform4fv(location, 1, FloatBuffer.wrap(value));
    }
}
