/*
 * Shows a splash screen while an app-open ad is fetched, then moves on to the home screen.
 * onCreate makes the activity the ad manager's listener, starts a fetch and posts a 3000 ms
 * timeout runnable on the field handler, plus a 500 ms runnable on a separate handler. Ad load,
 * failure and dismissal come back through the Listener methods, and failure and dismissal go
 * straight to navigateToHome. When pendingNavigation is set, onResume does the navigation.
 */
package com.calmedor.videomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calmedor.videomaker.MyApplication;
import com.calmedor.videomaker.R;

import java.util.HashMap;

import unnamed.AppOpenContentCallback;
import unnamed.AppOpenManager;
import unnamed.SplashDelayRunnable;
import unnamed.SplashTimeoutRunnable;
import unnamed.StartHomeRunnable;

public final class SplashActivityNew extends AppCompatActivity implements AppOpenManager.Listener {
    /**
     * Caches each looked-up view by id, creating the map on first use; a null lookup is stored and
     * searched again next time.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public HashMap viewCache;
    public Handler handler = new Handler();
    /**
     * True after onPause and after onAdLoaded, false after onResume.
     */
    public boolean paused;
    /**
     * When set, onAdLoaded returns at once and onResume navigates home.
     */
    public boolean pendingNavigation;

    public static final boolean access$isPaused$p(SplashActivityNew activity) {
        return activity.paused;
    }

    public static final void access$navigateToHome(SplashActivityNew activity) {
        activity.navigateToHome();
    }

    public static final void access$setPendingNavigation$p(SplashActivityNew activity, boolean pendingNavigation) {
        activity.pendingNavigation = pendingNavigation;
    }

    @Override
    public void onAdLoaded() {
        if (this.pendingNavigation) {
            return;
        }
        MyApplication application = MyApplication.Companion.getInstance();
        if (application != null) {
            AppOpenManager appOpenManager = application.getAppOpenManager();
            if (appOpenManager != null) {
                if (!AppOpenManager.isShowingAd && appOpenManager.isAdAvailable()) {
                    Log.d("AppOpenManager", "Will show ad.");
                    AppOpenContentCallback callback = new AppOpenContentCallback(appOpenManager);
                    appOpenManager.appOpenAd.a(this, callback);
                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    appOpenManager.fetchAd();
                }
            }
        }

        this.paused = true;
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new_);
        Handler delayHandler = new Handler();
        // This handler is separate from the field handler, so neither onAdLoaded nor onDestroy
        // cancels it.
        delayHandler.postDelayed(new SplashDelayRunnable(this, delayHandler), 500);
        MyApplication application = MyApplication.Companion.getInstance();
        if (application != null) {
            AppOpenManager appOpenManager = application.getAppOpenManager();
            if (appOpenManager != null) {
                appOpenManager.listener = this;
                appOpenManager.fetchAd();
            }
        }

        this.handler.postDelayed(new SplashTimeoutRunnable(this), 3000L);
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        MyApplication application = MyApplication.Companion.getInstance();
        if (application != null) {
            AppOpenManager appOpenManager = application.getAppOpenManager();
            if (appOpenManager != null && appOpenManager.listener == this) {
                appOpenManager.listener = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.pendingNavigation) {
            this.navigateToHome();
        }

    }

    /**
     * Posts the start of the home screen after 50 ms on a new handler, which onDestroy does not
     * clear.
     */
    public final void navigateToHome() {
        Intent intent = new Intent(this, HomeActivityNew.class);
        new Handler().postDelayed(new StartHomeRunnable(this, intent), 50L);
    }

    @Override
    public void onAdFailedToLoad() {
        this.navigateToHome();
    }

    @Override
    public void onAdDismissed() {
        this.navigateToHome();
    }

}
