/*
 * Opens the video-creation screen. createFragment pulls the key_data and key_original string lists
 * from the launching intent and passes both, in that order, to CreateVideoFragment's factory.
 */
package com.calmedor.videomaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CreateVideoFragment;
import unnamed.hgb;

public final class CreateVideosActivity extends BaseActivity {
    public HashMap cachedViews;

    @Override
    public Fragment createFragment() {
        ArrayList stringArrayListExtra = getIntent().getStringArrayListExtra("key_data");
        ArrayList stringArrayListExtra2 = getIntent().getStringArrayListExtra("key_original");
        CreateVideoFragment.Factory factory = CreateVideoFragment.Companion;
        hgb.a((Object) stringArrayListExtra, "path");
        hgb.a((Object) stringArrayListExtra2, "originalPath");
        return factory.newInstance(stringArrayListExtra, stringArrayListExtra2);
    }

    /**
     * Same memoised lookup as BaseActivity but on a map of its own. BaseActivity's calls, such as
     * those in loadAd, reach this override.
     */
    @Override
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
