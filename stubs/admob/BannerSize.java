// Plain stand-in for Google Mobile Ads' AdSize: a banner's size in dp.
package admob;

public class BannerSize {
    public static final BannerSize DEFAULT_SIZE = new BannerSize(320, 50);
    public static final BannerSize INVALID_SIZE = new BannerSize(-1, -1);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
