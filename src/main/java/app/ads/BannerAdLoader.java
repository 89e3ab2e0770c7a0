/*
 * Builds a banner view as wide as the activity's screen in dp, starts loading it, and hands the
 * view to the given function once an ad is ready. The width comes from the default display's
 * metrics. The height comes from width bands, clamped by the screen height read from the
 * application resources. If those resources or their metrics are unavailable, the size becomes
 * INVALID_SIZE.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdView;
import com.calmedor.videomaker.R;

import adinternal.AdRuntime;
import adinternal.AdRuntimeState;

import admob.AdEventListener;
import admob.AdLoadRequest;
import admob.BannerSize;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader {

    public static final void loadBannerAd(Activity activity, Function1 function1) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdView adView = new AdView(activity);


        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        BannerSize defaultSize = BannerSize.DEFAULT_SIZE;
        AdRuntimeState runtimeState = AdRuntime.shared;
        // Falls back to the activity itself when it has no application context.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks that the screen height could not be read.
            screenHeight = -1;
        }
        BannerSize adSize;
        if (screenHeight == -1) {
            adSize = BannerSize.INVALID_SIZE;
        } else {
            // Height follows the width, capped at 90 dp and 15% of the screen height, but at least 50 dp.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            int adHeight;
            // E.g. width 392 dp falls to the last band: round(392 / 320 × 50) = 61. On a 2340 px
            // screen at density 2.75 the height is 851 dp, so the cap is min(90, round(127.65) =
            // 128) = 90 and the size is 392 × 61.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0f) * 50.0f);
            }
            adSize = new BannerSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }


        adSize.adaptive = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.ads_banner));

        adView.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));

        // function1 receives the view only from onAdReady, so it is not called if no ad becomes
        // ready.
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdReady() {
                function1.invoke(adView);
            }
        });
    }
}
