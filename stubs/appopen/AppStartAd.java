// Plain stand-in for Google Mobile Ads' AppOpenAd: no ad is fetched; every fetch reports NO_FILL
// to its callback on the main thread.
package appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdLoadRequest;
import admob.LoadError;

public class AppStartAd {
    public abstract static class LoadCallback {
        public abstract void onOpenAdLoadFailure(LoadError loadError);

        public abstract void onOpenAdLoadSuccess(Object ad);
    }

    public static void fetch(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onOpenAdLoadFailure(LoadError.NO_FILL));
    }
}
