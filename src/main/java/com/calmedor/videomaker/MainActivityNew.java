/*
 * Chooses the start screen from the intent's from extra. On destroy it empties the temp and output
 * folders and MediaCache before BaseActivity's own temp cleanup.
 */
package com.calmedor.videomaker;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EffectFragment;
import unnamed.MediaCache;
import unnamed.PickPhotoFragment;
import unnamed.StorageUtils;
import unnamed.StudioFragment;

public final class MainActivityNew extends BaseActivity {
    public HashMap cachedViews;

    @Override
    public Fragment createFragment() {
        String stringExtra = getIntent().getStringExtra("from");
        if (stringExtra != null) {
            int hashCode = stringExtra.hashCode();
            // The hash comparison narrows the case and equals confirms it, so only the exact
            // strings key_studio or key_effect select StudioFragment or EffectFragment. A null
            // extra, other strings and hash collisions fall through to PickPhotoFragment with an
            // empty list.
            if (hashCode != 112656241) {
                if (hashCode == 526839734 && stringExtra.equals("key_studio")) {
                    return StudioFragment.Companion.newInstance();
                }
            } else if (stringExtra.equals("key_effect")) {
                return EffectFragment.newInstance();
            }
        }
        return PickPhotoFragment.Companion.newInstance(new ArrayList());
    }

    public void onDestroy() {
        StorageUtils storage = StorageUtils.INSTANCE;
        StorageUtils.clearFolder(new File(StorageUtils.getTempPath()), this);
        StorageUtils storage2 = StorageUtils.INSTANCE;
        StorageUtils.clearFolder(new File(StorageUtils.getOutputPath()), this);
        MediaCache.clear();
        // super runs BaseActivity.onDestroy, which deletes the temp folder after it has been
        // cleared here.
        super.onDestroy();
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
