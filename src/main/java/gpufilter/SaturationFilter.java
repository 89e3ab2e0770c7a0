package gpufilter;

/** Mixes each pixel with its luminance grey: saturation 0 is grey, 1 leaves the image as it is, 2 doubles the colour. */
public class SaturationFilter extends ImageFilter {
    public float saturation;

    public SaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (saturation == 1f) return false;
        float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
        for (int i = 0; i < 3; i++) rgb[i] = mix(luminance, rgb[i], saturation);
        return true;
    }
}
