/*
 * Opens the photo picker preloaded with the key_url list from the intent.
 */
package com.calmedor.videomaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PickPhotoFragment;

public final class PickPhotoActivityTwo extends BaseActivity {
    public HashMap cachedViews;
    public ArrayList<String> urls = new ArrayList<>();

    @Override
    public Fragment createFragment() {
        // Clearing first keeps a repeated createFragment from duplicating entries. A missing
        // key_url extra makes addAll throw NullPointerException. The fragment receives the
        // activity's own urls list.
        this.urls.clear();
        ArrayList<String> arrayList = this.urls;
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("key_url");
        arrayList.addAll(stringArrayListExtra);
        return PickPhotoFragment.Companion.newInstance(this.urls);
    }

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
