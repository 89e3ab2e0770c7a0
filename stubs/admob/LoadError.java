// Plain stand-in for Google Mobile Ads' load error (LoadAdError), not rebuilt here: every ad
// load ends with NO_FILL.
package admob;

public class LoadError {
    public static final LoadError NO_FILL = new LoadError(3, "No fill.", "com.google.android.gms.ads");

    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
