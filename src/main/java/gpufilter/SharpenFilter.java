/*
 * Applies a five-point sharpen kernel to every pixel, reading from a copy so each result uses
 * unfiltered neighbours, and keeps the centre pixel's alpha.
 */
package gpufilter;

import android.graphics.Color;

/**
 * Sharpens (sharpness above 0) or softens (below 0) each pixel against its four neighbours:
 * centre * (1 + 4 * sharpness) - neighbours * sharpness. 0 leaves the image as it is.
 */
public class SharpenFilter extends ImageFilter {
    public float sharpness;

    public SharpenFilter() {
        this(0f);
    }

    public SharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        if (sharpness == 0f) return;
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = source[y * width + x];
                // Neighbour indices are clamped to the image, so the pixel at (0,0) counts itself
                // as its own left and top neighbour.
                int l = source[y * width + Math.max(x - 1, 0)];
                int r = source[y * width + Math.min(x + 1, width - 1)];
                int t = source[Math.max(y - 1, 0) * width + x];
                int b = source[Math.min(y + 1, height - 1) * width + x];
                pixels[y * width + x] = Color.argb(Color.alpha(c),
                        sharpen(Color.red(c), Color.red(l) + Color.red(r) + Color.red(t) + Color.red(b)),
                        sharpen(Color.green(c), Color.green(l) + Color.green(r) + Color.green(t) + Color.green(b)),
                        sharpen(Color.blue(c), Color.blue(l) + Color.blue(r) + Color.blue(t) + Color.blue(b)));
            }
        }
    }

    private int sharpen(int centre, int neighbours) {
        // Flat areas keep their value: at sharpness 1, centre 100 with neighbours summing 400
        // gives 500 - 400 = 100, while neighbours summing 320 give 180. clamp rounds and bounds
        // the result to 0..255.
        return clamp((centre * (1f + 4f * sharpness) - neighbours * sharpness) / 255f);
    }
}
