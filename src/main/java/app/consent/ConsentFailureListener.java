/*
 * Handles a failed consent information update. It keeps the consent manager and two callbacks, and
 * on failure it calls only c() on initAds. The error passed in is not read.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * A failed consent update still starts the ad SDKs.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Stored with the callbacks as given, but not read by this class.
     */
    public final GoogleMobileAdsConsentManager manager;
    public final le.a_2 initAds;
    public final le.a_2 onDisableAds;

    public ConsentFailureListener(GoogleMobileAdsConsentManager manager, le.a_2 initAds, le.a_2 onDisableAds) {
        this.manager = manager;
        this.initAds = initAds;
        this.onDisableAds = onDisableAds;
    }

    /**
     * Runs at once on failure, with no delay, and ignores formError.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        initAds.c();
    }
}
