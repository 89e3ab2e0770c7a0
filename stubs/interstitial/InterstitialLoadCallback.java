// Plain stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import admob.LoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onLoadFailure(LoadError loadError);

    public abstract void onLoadSuccess(Object ad);
}
