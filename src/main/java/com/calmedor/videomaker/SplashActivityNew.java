/*
 * Shows the splash layout and bumps a launch counter when key_rate_again is 1. It then schedules
 * two runnables: one after 500 ms on a handler created in onCreate, and one after 3000 ms on the
 * handler field. launchHomeActivity leaves the splash, either when called directly or from
 * onResume when navigateOnResume is set, and isPaused follows onPause and onResume. The static
 * helpers take the activity as an argument, so outside code can read that state and trigger these
 * steps.
 */
package com.calmedor.videomaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import unnamed.PreferenceHelper;
import unnamed.SplashTickRunnable;
import unnamed.SplashTimeoutRunnable;

public final class SplashActivityNew extends AppCompatActivity {
    public HashMap cachedViews;
    public Handler handler = new Handler();
    public boolean isPaused;
    public boolean navigateOnResume;

    public static final boolean isPaused(SplashActivityNew activity) {
        return activity.isPaused;
    }

    public static final void launchHome(SplashActivityNew activity) {
        activity.launchHomeActivity();
    }

    public final void launchHomeActivity() {
        startActivity(new Intent(this, HomeActivityNew.class));
        // The transition override comes after startActivity so it applies to this switch, and
        // finish keeps Back from returning to the splash.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_splash_new_);
        if (PreferenceHelper.Companion.getInstance().getInt("key_rate_again", 0) == 1) {
            // Example: a stored count of 4 becomes 5. With any other key_rate_again value the
            // count is left as is.
            int startCount = PreferenceHelper.Companion.getInstance().getInt("key_number_start_app", 0);
            PreferenceHelper.Companion.getInstance().putInt("key_number_start_app", startCount + 1);
        }
        Handler handler2 = new Handler();
        handler2.postDelayed(new SplashTickRunnable(this, handler2), 500);
        this.handler.postDelayed(new SplashTimeoutRunnable(this), 3000);
    }

    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    public void onResume() {
        super.onResume();
        this.isPaused = false;
        if (this.navigateOnResume) {
            launchHomeActivity();
        }
    }

    public static final void setNavigateOnResume(SplashActivityNew activity, boolean navigateOnResume) {
        activity.navigateOnResume = navigateOnResume;
    }

    public View getViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
