/*
 * Text view that marks itself selected when a press ends inside its screen bounds, but only if it
 * is enabled, clickable and has a click listener. It clears the selected state on each new press
 * and then leaves normal touch handling, including click dispatch, to the superclass.
 */
package com.calmedor.videomaker.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public final class TabImageButton extends AppCompatTextView {
    public TabImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842884);
    }

    public TabImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP.
        int action = motionEvent.getAction();
        boolean inside = true;
        if (action == 0) {
            setSelected(false);
        } else if (action == 1) {
            if (isEnabled() && isClickable() && hasOnClickListeners()) {
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                int[] iArr = new int[2];
                // Screen coordinates are compared with the raw event position because both are
                // measured from the screen origin.
                getLocationOnScreen(iArr);
                int i = iArr[0];
                int i2 = iArr[1];
                int measuredWidth = getMeasuredWidth() + i;
                int measuredHeight = getMeasuredHeight() + i2;
                // Example: a view at (100, 200) sized 80 by 40 accepts x from 100 to 180 and y
                // from 200 to 240, inclusive.
                if (i2 <= rawY && rawY <= measuredHeight) {
                    if (i > rawX || rawX > measuredWidth) {
                        inside = false;
                    }
                    if (inside) {
                        setSelected(true);
                    }
                }
            }
        }
        // The superclass still runs for every event, so the click listener fires as usual.
        return super.onTouchEvent(motionEvent);
    }
}
