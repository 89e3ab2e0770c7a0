/*
 * Handles a successful consent information update. It stores the manager, a delay, two callbacks
 * and an activity. On success it posts c() of initAds to the main thread's looper to run after
 * delayMs.
 */
package app.consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

/**
 * Runs once the consent information is up to date: the ad SDKs start after the given delay.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final GoogleMobileAdsConsentManager manager;
    /**
     * The wait, in milliseconds, before initAds.c() runs.
     */
    public final long delayMs;
    public final le.a_2 initAds;
    public final Activity activity;
    public final le.a_2 onDisableAds;

    public ConsentSuccessListener(GoogleMobileAdsConsentManager manager, long delayMs, le.a_2 initAds,
                                  Activity activity, le.a_2 onDisableAds) {
        this.manager = manager;
        this.delayMs = delayMs;
        this.initAds = initAds;
        this.activity = activity;
        this.onDisableAds = onDisableAds;
    }

    /**
     * A new Handler on the main looper makes c() run on the main thread, whichever thread delivers
     * this success.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The method reference is the Runnable. Nothing keeps the Handler, so the posted call
        // cannot be removed later.
        new Handler(Looper.getMainLooper()).postDelayed(initAds::c, delayMs);
    }
}
