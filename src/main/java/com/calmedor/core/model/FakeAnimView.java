/*
 * View that reports VISIBLE from getVisibility whatever visibility was set, and hands two integers
 * fixed at construction to the superclass measurement.
 */
package com.calmedor.core.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class FakeAnimView extends View {

    /**
     * Passed unchanged to super.onMeasure as the width measure spec, as initHeight is for height.
     */
    private final int initWidth;
    private final int initHeight;

    @Override
    public int getVisibility() {
        return VISIBLE;
    }

    public FakeAnimView(Context context, AttributeSet attributeSet, int initWidth, int initHeight) {
        // The attributeSet argument is not passed on; the superclass receives null attributes.
        super(context, null);
        this.initWidth = initWidth;
        this.initHeight = initHeight;
    }

    // Measures with the fixed sizes given at construction instead of the parent's specs.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(this.initWidth, this.initHeight);
    }
}
