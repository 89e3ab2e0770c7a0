package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.calmedor.videomaker.R;

import admob.AdEventListener;
import admob.AdLoadRequest;
import admob.BannerSize;
import admob.LoadError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps one banner loaded for the result screens: Home initializes it once, the result screens
 * show the held banner in their ad frame, or set onLoadedListener to show it when the load ends.
 */
public final class BannerAdManager {
    public boolean initialized;
    public boolean loading;
    public AdView result;
    public Function0<Unit> onLoadedListener;

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize(Context context) {
        this.initialized = true;
        load(context);
    }

    public final boolean isLoaded() {
        return this.result != null;
    }

    /**
     * Starts one load unless one is running or a banner is held.
     */
    public final void load(Context context) {
        if (this.loading || this.result != null) {
            return;
        }
        this.loading = true;
        AdView adView = new AdView(context);
        adView.setAdSize(BannerSize.DEFAULT_SIZE);
        adView.setAdUnitId(context.getString(R.string.ads_banner));
        adView.setAdListener(new AdEventListener() {
            @Override
            public void onAdReady() {
                BannerAdManager.this.loading = false;
                BannerAdManager.this.result = adView;
                Function0<Unit> listener = BannerAdManager.this.onLoadedListener;
                if (listener != null) {
                    listener.invoke();
                }
            }

            @Override
            public void onAdFailed(LoadError loadError) {
                BannerAdManager.this.loading = false;
            }
        });
        adView.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    /**
     * Drops the shown banner and loads the next one.
     */
    public final void clean(Context context) {
        this.result = null;
        load(context);
    }

    /**
     * Moves the held banner into frame; with none held the frame is left as it is.
     */
    public static void showAd(FrameLayout frame) {
        AdView adView = Holder.instance.result;
        if (adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(android.view.View.VISIBLE);
    }

    public static final class Holder {
        public static final BannerAdManager instance = new BannerAdManager();
    }
}
