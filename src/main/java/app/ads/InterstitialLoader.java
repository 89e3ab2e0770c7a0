/*
 * Loads an interstitial ad into the INSTANCE held by Holder and keeps it in interstitialAd, which
 * isLoaded reports on. A failed load clears the stored ad and logs the error's domain, code and
 * message. Both outcomes reset loading. Each call to loadInterstitial starts a request without
 * checking interstitialAd or loading.
 */
package app.ads;

import android.content.Context;
import android.support.v4.media.b_2;
import android.util.Log;

import com.calmedor.videomaker.R;

import admob.AdLoadRequest;
import admob.LoadError;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public final class InterstitialLoader {
    public Interstitial interstitialAd;
    public boolean loading;

    public final boolean isLoaded() {
        return this.interstitialAd != null;
    }

    public final void loadInterstitial(Context context) {
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        Interstitial.request(context, context.getString(R.string.ads_inter), adRequest, new InterstitialLoadCallback() {
            @Override
            public final void onLoadFailure(LoadError loadError) {
                InterstitialLoader loader = InterstitialLoader.this;
                // A failure discards any ad loaded earlier, so isLoaded turns false.
                loader.interstitialAd = null;
                loader.loading = false;
                Log.e("ADS", "load ads error: " + b_2.c("domain: ").append(loadError.domain).append(", code: ").append(loadError.code).append(", message: ").append(loadError.message).toString());
            }

            @Override
            public final void onLoadSuccess(Object obj) {
                Interstitial loadedAd = (Interstitial) obj;
                InterstitialLoader loader = InterstitialLoader.this;
                loader.interstitialAd = loadedAd;
                loader.loading = false;
            }
        });
    }

    /**
     * Holds the shared instance, created when Holder is first used.
     */
    public static final class Holder {
        public static final InterstitialLoader INSTANCE = new InterstitialLoader();
    }
}
