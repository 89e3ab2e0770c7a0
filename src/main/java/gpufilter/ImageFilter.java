package gpufilter;

import android.graphics.Color;
import android.opengl.GLES20;

import java.util.LinkedList;

/**
 * Base of the image filters, in the shape of the code's GPU filters: a filter carries its shaders
 * and queues its uniform values for a GL renderer, and applies the same colour math to a bitmap's
 * pixels, which is what ImageFilterBuilder runs. This plain filter leaves the pixels as they are.
 */
public class ImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n\nvarying vec2 textureCoordinate;\n\nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    public final String vertexShader;
    public final String fragmentShader;
    public int programId;
    private final LinkedList<Runnable> onDrawTasks = new LinkedList<>();

    public ImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void onInit() {
    }

    public void onInitialized() {
    }

    public void onDraw() {
        synchronized (onDrawTasks) {
            while (!onDrawTasks.isEmpty()) {
                onDrawTasks.removeFirst().run();
            }
        }
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (onDrawTasks) {
            onDrawTasks.addLast(runnable);
        }
    }

    public void setFloat(final int location, final float value) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    public void destroy() {
        synchronized (onDrawTasks) {
            onDrawTasks.clear();
        }
    }

    /** Applies the filter to the ARGB pixels of a width x height image, in place. */
    public void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgb[0] = Color.red(c) / 255f;
            rgb[1] = Color.green(c) / 255f;
            rgb[2] = Color.blue(c) / 255f;
            if (mapColor(rgb, i % width, i / width, width, height)) {
                pixels[i] = Color.argb(Color.alpha(c), clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
            }
        }
    }

    /** Changes one pixel's 0..1 colour in place; false leaves the pixel untouched. */
    protected boolean mapColor(float[] rgb, int x, int y, int width, int height) {
        return false;
    }

    protected static int clamp(float channel) {
        return Math.max(0, Math.min(255, Math.round(channel * 255f)));
    }

    protected static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
