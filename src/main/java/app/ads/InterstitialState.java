/*
 * Shared mutable slot for one loaded interstitial ad and a loading flag, reached through the
 * holder's INSTANCE.
 */
package app.ads;

import interstitial.Interstitial;

public final class InterstitialState {
    public Interstitial interstitialAd;
    public boolean loading;

    public static final class InterstitialStateHolder {
        public static final InterstitialState INSTANCE = new InterstitialState();
    }
}
