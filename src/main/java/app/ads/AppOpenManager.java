/*
 * Keeps one app-open ad in the shared INSTANCE and fetches a new one only when none is held or the
 * held one is at least four hours old. loadAd uses the loading flag so that calls made during a
 * fetch return early. Both fetch callbacks clear that flag and then notify every registered
 * listener. The success callback also stores the ad and its load time. Listeners therefore learn
 * that a fetch finished, not that an ad is available.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.calmedor.videomaker.R;

import admob.AdLoadRequest;
import admob.LoadError;

import appopen.AppStartAd;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager {

    public AppStartAd appOpenAd;
    /**
     * Time in milliseconds since the epoch when appOpenAd was stored, checked against the
     * four-hour limit in loadAd.
     */
    public long loadTime;
    public boolean loading;

    /**
     * Listeners notified after each finished fetch, whether it succeeded or failed.
     */
    public ArrayList<AppOpenReadyListener> callbacks = new ArrayList<>();

    public static final AppOpenHolder holder = new AppOpenHolder();

    public static final AppOpenManager INSTANCE = new AppOpenManager();

    public static final class AppOpenHolder {
    }

    public interface AppOpenReadyListener {
        void onReady();
    }

    public final void loadAd(Context context) {
        boolean adStillFresh = false;
        if (this.loading) {
            return;
        }
        // An ad loaded less than four hours ago is still used.
        if (this.appOpenAd != null) {
            Date date = new Date();
            long loadedAt = this.loadTime;
            // 4 h × 3,600,000 ms = 14,400,000 ms, so an ad loaded 3 h 59 min ago is reused and one
            // loaded exactly 4 h ago is fetched again.
            long maxAgeMs = 14400000L;
            if (date.getTime() - loadedAt < maxAgeMs) {
                adStillFresh = true;
            }
        }
        if (adStillFresh) {
            return;
        }
        // This flag is set before the fetch starts and cleared in both callbacks, so a second call
        // made during the fetch returns at the first check.
        this.loading = true;
        AdLoadRequest adRequest = new AdLoadRequest(new AdLoadRequest.Builder());
        String string = context.getString(R.string.ads_open);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ads_open)");
        AppStartAd.fetch(context, string, adRequest, new AppStartAd.LoadCallback() {
            @Override
            public void onOpenAdLoadFailure(LoadError loadError) {
                Log.e("TAG", "====> fail to load ad: " + loadError.message);
                AppOpenManager.this.loading = false;
                for (AppOpenReadyListener listener : AppOpenManager.this.callbacks) {
                    listener.onReady();
                }
            }

            @Override
            public void onOpenAdLoadSuccess(Object obj) {
                AppStartAd appOpenAd = (AppStartAd) obj;
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.loading = false;
                AppOpenManager.this.loadTime = new Date().getTime();
                Log.e("TAG", "====> on load ad open");
                for (AppOpenReadyListener listener : AppOpenManager.this.callbacks) {
                    listener.onReady();
                }
            }
        });
    }

}
