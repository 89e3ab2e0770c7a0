/*
 * Shifts a pixel's three colour channels by one stored amount.
 */
package gpufilter;

/** Adds brightness (-1..1, 0 leaves the image as it is) to each channel. */
public class BrightnessFilter extends ImageFilter {
    public float brightness;

    public BrightnessFilter() {
        this(0f);
    }

    public BrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (brightness == 0f) return false;
        // With brightness 0.3, a channel at 0.5 becomes 0.8; nothing clamps here, so 0.9 becomes
        // 1.2.
        for (int i = 0; i < 3; i++) rgb[i] += brightness;
        return true;
    }
}
