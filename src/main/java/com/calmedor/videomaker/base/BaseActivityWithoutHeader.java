/*
 * Variant of BaseActivity that hides the header after the whole base setup has run, keeping the
 * same lookup-by-id caching in a map of its own.
 */
package com.calmedor.videomaker.base;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import unnamed.Intrinsics;
import unnamed.ViewIds;

public abstract class BaseActivityWithoutHeader extends BaseActivity {
    public HashMap headerViewCache;

    /**
     * Same caching as the parent's, but in headerViewCache; the parent's own calls use this
     * override too, so the parent's viewCache stays empty here.
     */
    @Override
    public View getCachedView(final int viewId) {
        if (headerViewCache == null) {
            headerViewCache = new HashMap();
        }
        View cachedView = (View) headerViewCache.get(viewId);
        View cached;
        if (cachedView == null) {
            cached = findViewById(viewId);
            headerViewCache.put(viewId, cached);
            cachedView = cached;
        }

        return cachedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hidden only after super.onCreate returns, so the title, done visibility and init hooks
        // are all applied with the header present.
        super.onCreate(savedInstanceState);
        ConstraintLayout baseHeader = (ConstraintLayout) getCachedView(ViewIds.base_header);
        Intrinsics.checkExpressionValueIsNotNull(baseHeader, "base_header");
        baseHeader.setVisibility(View.GONE);
    }
}
