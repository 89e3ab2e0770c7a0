package gpufilter;

/**
 * Warms or cools the image by temperature in kelvin (5000 leaves it as it is; lower is cooler, higher
 * warmer) and shifts it between green and magenta by tint (0 leaves it as it is).
 */
public class WhiteBalanceFilter extends ImageFilter {
    public float temperature;
    public float tint;

    public WhiteBalanceFilter() {
        this(5000f, 0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        if (temperature == 5000f && tint == 0f) return false;
        float amount = temperature < 5000f ? 0.0004f * (temperature - 5000f) : 0.00006f * (temperature - 5000f);
        float yy = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        float ii = 0.596f * rgb[0] - 0.274f * rgb[1] - 0.322f * rgb[2];
        float qq = 0.212f * rgb[0] - 0.523f * rgb[1] + 0.311f * rgb[2];
        qq = Math.max(-0.5226f, Math.min(0.5226f, qq + tint / 100f * 0.5226f * 0.1f));
        float[] balanced = {yy + 0.956f * ii + 0.621f * qq, yy - 0.272f * ii - 0.647f * qq, yy - 1.106f * ii + 1.703f * qq};
        float[] warm = {0.93f, 0.54f, 0f};
        for (int i = 0; i < 3; i++) {
            float c = balanced[i];
            float overlay = c < 0.5f ? 2f * c * warm[i] : 1f - 2f * (1f - c) * (1f - warm[i]);
            rgb[i] = mix(c, overlay, amount);
        }
        return true;
    }
}
