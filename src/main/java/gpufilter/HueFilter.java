/*
 * Rotates each pixel's chroma in the YIQ plane by hue degrees through ImageFilter's per-pixel
 * mapColor, converting RGB to YIQ and back.
 */
package gpufilter;

/** Turns each pixel's hue by hue degrees in YIQ space, keeping its luma and chroma. */
public class HueFilter extends ImageFilter {
    public float hue;

    public HueFilter(float hue) {
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        // Whole turns such as 0, 360 or -720 are skipped; -360 % 360 gives -0, which still equals
        // 0.
        if (hue % 360f == 0f) return false;
        float yy = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        float ii = 0.595716f * rgb[0] - 0.274453f * rgb[1] - 0.321263f * rgb[2];
        float qq = 0.211456f * rgb[0] - 0.522591f * rgb[1] + 0.311135f * rgb[2];
        double angle = Math.atan2(qq, ii) - Math.toRadians(hue);
        // The length of (I, Q) is kept, so only the hue angle moves while luma stays.
        double chroma = Math.sqrt(ii * ii + qq * qq);
        ii = (float) (chroma * Math.cos(angle));
        qq = (float) (chroma * Math.sin(angle));
        rgb[0] = yy + 0.9563f * ii + 0.6210f * qq;
        rgb[1] = yy - 0.2721f * ii - 0.6474f * qq;
        rgb[2] = yy - 1.1070f * ii + 1.7046f * qq;
        return true;
    }
}
