// Plain stand-in for Google Mobile Ads' banner AdView (the served SDK 19.0.1 lacks the API the
// code calls, so it is left out of pom.xml): an empty frame; every load reports NO_FILL to the
// listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import admob.AdEventListener;
import admob.AdLoadRequest;
import admob.BannerSize;
import admob.LoadError;

public class AdView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    private AdEventListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** The listener may be set after this call: the failure is read out when it is delivered. */
    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(LoadError.NO_FILL);
            }
        });
    }
}
