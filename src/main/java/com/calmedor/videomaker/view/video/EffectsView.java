/*
 * A view that, on each draw pass, fills every rectangle in highlights with the paint paired with
 * it, in list order. All three constructors chain to the three-argument one. That constructor
 * builds an anti-aliased paint in CLEAR mode and an empty highlights list.
 */
package com.calmedor.videomaker.view.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ValuePair;

public final class EffectsView extends View {
    public Paint paint;
    /**
     * Pairs are drawn front to back in list order, so a later rectangle paints over an earlier one
     * where they overlap.
     */
    public final ArrayList<ValuePair<RectF, Paint>> highlights;

    @Override
    public void onDraw(Canvas canvas) {
        if (!this.highlights.isEmpty()) {
            Iterator<ValuePair<RectF, Paint>> iterator = this.highlights.iterator();

            while (iterator.hasNext()) {
                ValuePair<RectF, Paint> item = iterator.next();
                // With a null canvas each pair is skipped and nothing is drawn.
                if (canvas != null) {
                    canvas.drawRect(item.first, item.second);
                }
            }
        }

    }

    public EffectsView(Context context) {
        this(context, null);
    }

    public EffectsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        // CLEAR mode makes anything drawn with this paint erase the destination pixels to
        // transparent.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint.setAntiAlias(true);
        this.highlights = new ArrayList<>();
    }
}
