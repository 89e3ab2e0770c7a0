// Plain stand-in for Google Mobile Ads' AdListener: hears that an ad loaded (never, here) or that
// its load failed.
package admob;

public abstract class AdEventListener {
    public void onAdReady() {
    }

    public void onAdFailed(LoadError loadError) {
    }
}
