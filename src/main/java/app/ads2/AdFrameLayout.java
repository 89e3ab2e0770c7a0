/*
 * FrameLayout subclass in which each of the six overridden view methods throws a
 * NullPointerException through throw null instead of calling the FrameLayout version.
 */
package app.ads2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class AdFrameLayout extends FrameLayout {

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View view) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    ////////
    // Constructors
    ///////

    protected AdFrameLayout() {
        // Hands FrameLayout a null Context; the protected modifier limits callers to subclasses
        // and code in the same package.
        super(null);
    }
}
