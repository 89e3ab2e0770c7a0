package gpufilter;

/** Scales each channel's distance from mid grey by contrast (0..4, 1 leaves the image as it is). */
public class ContrastFilter extends ImageFilter {
    public float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (contrast == 1f) return false;
        for (int i = 0; i < 3; i++) rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        return true;
    }
}
