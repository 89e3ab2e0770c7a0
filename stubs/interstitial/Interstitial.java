// Plain stand-in for Google Mobile Ads' InterstitialAd: no ad is requested; every request reports
// NO_FILL to its callback on the main thread, so callers take their no-ad path.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdLoadRequest;
import admob.LoadError;

public class Interstitial {
    public static void request(Context context, String adUnitId, AdLoadRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailure(LoadError.NO_FILL));
    }
}
