package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;

import gpufilter.ImageFilter;

/**
 * Renders a source bitmap through a filter (usually a FilterGroup) into a new bitmap; the source is
 * left as it is.
 */
public final class ImageFilterBuilder {
    public final Context context;
    public final Renderer renderer = new Renderer();
    public Bitmap sourceBitmap;

    public ImageFilterBuilder(Context context) {
        this.context = context;
    }

    public void setSource(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public void setGroupFiltering(ImageFilter filter) {
        renderer.filter = filter;
    }

    /** The filtered copy of the source, or null without a source. */
    public Bitmap build() {
        Bitmap source = sourceBitmap;
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        renderer.filter.apply(pixels, width, height);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Holds the filter being drawn; destroy releases it. */
    public static final class Renderer {
        public ImageFilter filter = new ImageFilter();

        public void destroy() {
            filter.destroy();
        }
    }
}
