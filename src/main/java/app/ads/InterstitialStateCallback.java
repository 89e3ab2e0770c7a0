/*
 * Load callback that writes the result of an interstitial request into the shared
 * InterstitialState. Success stores the ad. Failure clears it and logs the error's domain, code
 * and message. Both clear the loading flag.
 */
package app.ads;

import android.support.v4.media.b_2;
import android.util.Log;

import admob.LoadError;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public final class InterstitialStateCallback extends InterstitialLoadCallback {
    /**
     * Every callback instance points at the same holder instance, so all requests report into one
     * shared state.
     */
    public final InterstitialState state = InterstitialState.InterstitialStateHolder.INSTANCE;

    @Override
    public final void onLoadFailure(LoadError loadError) {
        InterstitialState interstitialState = this.state;
        interstitialState.interstitialAd = null;
        interstitialState.loading = false;
        Log.e("ADS", "load ads error: " + b_2.c("domain: ").append(loadError.domain).append(", code: ").append(loadError.code).append(", message: ").append(loadError.message).toString());
    }

    @Override
    public final void onLoadSuccess(Object obj) {
        Interstitial interstitialAd = (Interstitial) obj;
        InterstitialState interstitialState = this.state;
        interstitialState.interstitialAd = interstitialAd;
        interstitialState.loading = false;
    }
}
