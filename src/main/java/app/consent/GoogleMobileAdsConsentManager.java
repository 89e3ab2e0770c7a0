package app.consent;

import android.content.Context;

import l8.h1_2;

/**
 * Holds the user-consent information that Home updates before it starts the ad SDKs.
 */
public final class GoogleMobileAdsConsentManager {
    public final h1_2 consentInformation;
    /**
     * Kept in step with Home's onResume and onPause.
     */
    public boolean resumed;

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = new h1_2(context);
    }
}
