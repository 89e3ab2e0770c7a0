package gpufilter;

import android.graphics.PointF;

/**
 * Darkens the image towards its edges: from vignetteStart to vignetteEnd (distances from center, in
 * image widths and heights) each pixel goes over to vignetteColor. Start at or past end leaves the
 * image as it is.
 */
public class VignetteFilter extends ImageFilter {
    public PointF center;
    public float[] vignetteColor;
    public float vignetteStart;
    public float vignetteEnd;

    public VignetteFilter(PointF center, float[] vignetteColor) {
        this(center, vignetteColor, 0.75f, 0.75f);
    }

    public VignetteFilter(PointF center, float[] vignetteColor, float vignetteStart, float vignetteEnd) {
        this.center = center;
        this.vignetteColor = vignetteColor;
        this.vignetteStart = vignetteStart;
        this.vignetteEnd = vignetteEnd;
    }

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }

    public void setVignetteEnd(float vignetteEnd) {
        this.vignetteEnd = vignetteEnd;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (vignetteStart >= vignetteEnd) return false;
        float dx = (x + 0.5f) / width - center.x;
        float dy = (y + 0.5f) / height - center.y;
        float t = Math.max(0f, Math.min(1f, ((float) Math.sqrt(dx * dx + dy * dy) - vignetteStart) / (vignetteEnd - vignetteStart)));
        float percent = t * t * (3f - 2f * t);
        for (int i = 0; i < 3; i++) rgb[i] = mix(rgb[i], vignetteColor[i], percent);
        return true;
    }
}
