/*
 * Inflates a seek-bar layout into itself and binds one sticker's start and end times onto the
 * range seek bar it contains. bindSticker reaches that seek bar through findViewCached, which
 * keeps found views in a map keyed by id so repeated lookups skip findViewById.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmedor.videomaker.R;
import com.calmedor.videomaker.model.StickerInfo;

import java.util.HashMap;

import unnamed.ActivityLauncher;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LazyValue;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.ScreenWidthProvider;
import unnamed.ViewIds;

public final class StickerLayout extends ConstraintLayout {

    /**
     * Created on first use by findViewCached; maps a view id to the view found under it.
     */
    public HashMap viewCache;

    public final LazyValue screenWidthLazy = ActivityLauncher.lazy(new ScreenWidthProvider(this));

    private final int getWidthScreen() {
        return ((Number)this.screenWidthLazy.getValue()).intValue();
    }

    /**
     * Both the sticker and the listener must be non-null, or an exception is thrown before the
     * seek bar is touched. The seek bar's full range is the video length, its selected range the
     * sticker's start and end times, and its gap 1000.0.
     */
    public final void bindSticker(StickerInfo stickerInfo, long videoLength, ViewSeekBarRang.OnRangeChangedListener onValueChangeListener) {
        if (stickerInfo == null) {
            Intrinsics.throwParameterIsNullException("stickerInfo");
            throw null;
        }
        if (onValueChangeListener == null) {
            Intrinsics.throwParameterIsNullException("onValueChangeListener");
            throw null;
        }
        ViewSeekBarRang seekBar = (ViewSeekBarRang) this.findViewCached(ViewIds.sticker_seekBar);
        seekBar.setMaxValue(videoLength);
        seekBar.setSelectedMinValue(stickerInfo.startTime);
        seekBar.setSelectedMaxValue(stickerInfo.endTime);
        seekBar.setGap(1000.0F);
        ((ViewSeekBarRang)this.findViewCached(ViewIds.sticker_seekBar)).setOnSeekBarRangedChangeListener(onValueChangeListener);
    }

    /**
     * This constructor inflates the layout, so findViewCached finds sticker_seekBar for
     * bindSticker.
     */
    public StickerLayout(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }

        // Passing this as the root attaches the inflated views as children of this layout.
        View.inflate(this.getContext(), R.layout.ticker_seekbar_layout, this);
    }

    /**
     * Inflates the same layout as the single-argument constructor, so a layout created from XML
     * also contains the seek bar.
     */
    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }

        View.inflate(this.getContext(), R.layout.ticker_seekbar_layout, this);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }

        View.inflate(this.getContext(), R.layout.ticker_seekbar_layout, this);
    }

    /**
     * Returns the cached view for id, or looks it up and stores the result. A null result is
     * stored too, but it reads back as a miss, so a missing id is searched again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
            return foundView;
        } else {
            return cachedView;
        }
    }

    /**
     * Reflective reference for the widthScreen property, set once in the static block below.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl widthScreenProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StickerLayout.class), "widthScreen", "getWidthScreen()I");
        Reflection.factory.property1(widthScreenProperty);
        properties[0] = widthScreenProperty;
        $$delegatedProperties = properties;
    }
}
