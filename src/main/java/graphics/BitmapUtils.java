package graphics;

import android.graphics.Bitmap;

/**
 * Bitmaps for the slideshow preview when there is no slide to show.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A 10x10 opaque black image, as SlideTimeline draws for a slide that gives no bitmap. */
    public static Bitmap emptyBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000);
        return bitmap;
    }
}
