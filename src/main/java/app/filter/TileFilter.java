/*
 * Applies a colour lookup table held in a square-tiled bitmap: 8 by 8 tiles when it is 512 px
 * wide, 5 by 5 otherwise. Blue chooses a tile, red and green choose a point inside it, and the
 * result is blended with the original by intensity. On the GPU path, onInit fetches the uniform
 * locations, and onInitialized and onDraw both upload intensity, texture width and tile counts;
 * onDraw also binds the second texture on unit 3. apply repeats the lookup on the CPU from the
 * bitmap's pixels.
 */
package app.filter;

import android.opengl.GLES20;

import glfilter.TiledGpuFilter;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.Buffer;

public final class TileFilter extends TiledGpuFilter {

    /**
     * Blend weight between each original channel and its looked-up value. It is used by apply and
     * uploaded on every draw.
     */
    public float intensity = 1f;
    public int intensityLocation;
    public int texResLocation;
    public int hTileCountLocation;
    public int vTileCountLocation;

    public TileFilter() {
        super();
    }

    public TileFilter(final float intensity) {
        this.intensity = intensity;
    }

    /**
     * Stores the value and uploads it at once; onDraw uploads it again each frame.
     */
    public void setIntensity(final float intensity) {
        this.intensity = intensity;
        setFloat(intensityLocation, intensity);
    }

    @Override
    public final void onInitialized() {
        // Only a bitmap that is not recycled is handed to setBitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
        setIntensity(intensity);
        // Without a lookup bitmap there is no width or tile count to send.
        if (bitmap == null) {
            return;
        }
        // A 512px lookup texture holds 8x8 tiles, any other size 5x5
        final int resolution = bitmap.getWidth();
        final float count = resolution == 512 ? 8.0f : 5.0f;
        // Only the width is read; the same count goes to both tile-count uniforms.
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
        super.onDraw();
        // The lookup texture is bound on unit 3 and the sampler uniform is set to 3. The
        // coordinate buffer is rewound to 0 so the attribute pointer starts at its first pair.
        GLES20.glEnableVertexAttribArray(secondCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
        GLES20.glUniform1i(secondTextureUniform, 3);
        ((Buffer) secondCoordinateBuffer).position(0);
        GLES20.glVertexAttribPointer(secondCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, secondCoordinateBuffer);
        // Recomputed from the bitmap's current width on every frame.
        setFloat(intensityLocation, intensity);
        if (bitmap == null) {
            return;
        }
        final int resolution = bitmap.getWidth();
        final float count = resolution == 512 ? 8.0f : 5.0f;
        setFloat(texResLocation, resolution);
        setFloat(hTileCountLocation, count);
        setFloat(vTileCountLocation, count);
    }

    public Bitmap getLut() {
        return bitmap;
    }

    public void setLut(final Bitmap lut) {
        setBitmap(lut);
    }

    /**
     * The lookup on the pixels: blue picks a tile (two neighbouring tiles, blended), red and green a
     * point in it; the result is mixed with the original by intensity.
     */
    @Override
    public final void apply(final int[] pixels, final int width, final int height) {
        // With no usable bitmap, the pixels are left unchanged.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        final int resolution = bitmap.getWidth();
        // For a 512-wide lut this gives count 8, tiles of 512 / 8 = 64 px and 64 slices. Any other
        // width, such as 125, gives 5 tiles of 25 px and 25 slices.
        final int count = resolution == 512 ? 8 : 5;
        final int tile = resolution / count;
        final int slices = count * count;
        final int[] lut = new int[resolution * bitmap.getHeight()];
        bitmap.getPixels(lut, 0, resolution, 0, 0, resolution, bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            final int c = pixels[i];
            // Blue picks a fractional slice. Blue 128 with 64 slices gives 128 / 255 * 63 ≈ 31.62,
            // so low is 31, high is 32 and f ≈ 0.62. high is capped at the last slice, so blue 255
            // reads slice 63 twice.
            final float blue = Color.blue(c) / 255f * (slices - 1);
            final int low = (int) Math.floor(blue);
            final int high = Math.min(low + 1, slices - 1);
            // Red and green are rounded into 0..tile-1; red 255 with 64 px tiles gives x 63.
            final int x = Math.round(Color.red(c) / 255f * (tile - 1));
            final int y = Math.round(Color.green(c) / 255f * (tile - 1));
            // Slice n sits in tile row n / count and column n % count. With count 8, slice 31 is
            // row 3, column 7, so the read is at y 192 + y and x 448 + x.
            final int a = lut[(low / count * tile + y) * resolution + low % count * tile + x];
            final int b = lut[(high / count * tile + y) * resolution + high % count * tile + x];
            final float f = blue - low;
            // Each channel first blends slice low toward slice high by f, then blends the original
            // toward that result with intensity as the weight.
            pixels[i] = Color.argb(Color.alpha(c),
                    clamp(mix(Color.red(c), mix(Color.red(a), Color.red(b), f), intensity) / 255f),
                    clamp(mix(Color.green(c), mix(Color.green(a), Color.green(b), f), intensity) / 255f),
                    clamp(mix(Color.blue(c), mix(Color.blue(a), Color.blue(b), f), intensity) / 255f));
        }
    }
}
