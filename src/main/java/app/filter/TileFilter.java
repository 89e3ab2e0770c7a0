package app.filter;

import android.opengl.GLES20;

import glfilter.TiledGpuFilter;

import java.nio.Buffer;

/**
 * Tiled lookup filter. The tile grid size depends on the lookup bitmap width.
 */
public final class TileFilter extends TiledGpuFilter {

    public float intensity = 1f;
    public int intensityLocation;
    public int texResLocation;
    public int hTileCountLocation;
    public int vTileCountLocation;

    public TileFilter() {
        super();
    }

    public TileFilter(final float intensity) {
    }

    /**
     * Stores the value and pushes it to the uniform. onDraw sends the stored value again every
     * frame.
     */
    public void setIntensity(final float intensity) {
        this.intensity = intensity;
        setFloat(intensityLocation, intensity);
    }

    @Override
    public final void onInitialized() {
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
        setIntensity(intensity);
        // A 512px lookup texture holds 8x8 tiles, any other size 5x5
        final int resolution = bitmap.getWidth();
        final float count = resolution == 512 ? 8.0f : 5.0f;
        setFloat(texResLocation, resolution);
        setFloat(hTileCountLocation, count);
        setFloat(vTileCountLocation, count);
    }

    @Override
    public final void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        texResLocation = GLES20.glGetUniformLocation(programId, "u_texRes");
        hTileCountLocation = GLES20.glGetUniformLocation(programId, "u_hTileCount");
        vTileCountLocation = GLES20.glGetUniformLocation(programId, "u_vTileCount");
    }

    @Override
    public final void onDraw() {
        // Texture unit 3 and the sampler value 3 must stay the same number, or the shader samples
        // a different texture.
        GLES20.glEnableVertexAttribArray(secondCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
        GLES20.glUniform1i(secondTextureUniform, 3);
        ((Buffer) secondCoordinateBuffer).position(0);
        // The buffer is rewound just above, so GL reads from the first vertex. Each vertex has 2
        // tightly packed floats (stride 0).
        GLES20.glVertexAttribPointer(secondCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, secondCoordinateBuffer);
        setFloat(intensityLocation, intensity);
        // Recomputed every frame from the current bitmap width, so the uniforms follow a replaced
        // bitmap.
        final int resolution = bitmap.getWidth();
        final float count = resolution == 512 ? 8.0f : 5.0f;
        setFloat(texResLocation, resolution);
        setFloat(hTileCountLocation, count);
        setFloat(vTileCountLocation, count);
    }
}
