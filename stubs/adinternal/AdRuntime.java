// Plain stand-in for the Google Mobile Ads SDK's internal runtime holder.
package adinternal;

public final class AdRuntime {
    public static final AdRuntimeState shared = new AdRuntimeState();

    private AdRuntime() {
    }
}
