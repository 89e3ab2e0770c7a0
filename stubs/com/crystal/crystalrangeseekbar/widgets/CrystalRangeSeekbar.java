// Stand-in for CrystalRangeSeekbar (com.crystal, not served here): the same two-thumb range bar
// as the video trimmer's copy, with the setters under the names the caller uses (f lowest value,
// e highest, g start thumb, d end thumb, c least gap, a() applies them) and a final value
// listener told when a drag ends.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.callback.BiNumberConsumer;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar {
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar f(float min) {
        B = F = min;
        return this;
    }

    public CrystalRangeSeekbar e(float max) {
        C = G = max;
        return this;
    }

    public CrystalRangeSeekbar g(float start) {
        D = H = start;
        return this;
    }

    public CrystalRangeSeekbar d(float end) {
        E = I = end;
        return this;
    }

    public CrystalRangeSeekbar c(float gap) {
        K = gap;
        return this;
    }

    public void a() {
        b();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        super.setOnRangeSeekbarChangeListener((BiNumberConsumer) listener::onRangeSeekbarValueChanged);
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (handled && event.getActionMasked() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.onRangeSeekbarFinalValue(Math.round((double) D), Math.round((double) E));
        }
        return handled;
    }
}
