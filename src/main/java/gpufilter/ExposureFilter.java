package gpufilter;

/** Multiplies each channel by 2 to the power of exposure (-10..10, 0 leaves the image as it is). */
public class ExposureFilter extends ImageFilter {
    public float exposure;

    public ExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (exposure == 0f) return false;
        float factor = (float) Math.pow(2.0, exposure);
        for (int i = 0; i < 3; i++) rgb[i] *= factor;
        return true;
    }
}
