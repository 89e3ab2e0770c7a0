/*
 * Popup window that follows the soft keyboard's height for an Activity. The constructor inflates
 * the keyboard_input layout and keeps its resize container; updateKeyboardOffset compares the
 * display height, plus top-edge cutouts, with that container's visible frame and pushes an
 * adjusted offset to each registered OffsetListener when the reading changes. The lowest
 * non-positive reading seen is kept as a baseline and added back to every offset.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import com.calmedor.videomaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardPopup extends PopupWindow {
    public static final int NO_FLAGS = 0;

    public final Activity activity;
    public View keyResizeContainer;
    /**
     * Starts empty; readings have no effect until listeners are added.
     */
    public ArrayList<OffsetListener> listeners;
    /**
     * Starts at -1, so the first reading notifies unless it is exactly -1.
     */
    public int lastKeyboardHeight;
    /**
     * Defaults to 0 and only moves down, to the most negative reading at or below zero seen so
     * far.
     */
    public int minOffset;

    public View rootView;

    // Measures the keyboard height from the visible display frame, counting display cutouts at the
    // top edge, and notifies the listeners whenever it changes.
    public static void updateKeyboardOffset(KeyboardPopup this$0) {
        int cutoutHeight;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Point point = new Point();
        this$0.activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect();
        this$0.keyResizeContainer.getWindowVisibleDisplayFrame(rect);
        int orientation = this$0.activity.getResources().getConfiguration().orientation;
        View decorView = this$0.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        // DisplayCutout exists only from API 28, so earlier devices count no cutout height.
        if (sdkInt < 28) {
            cutoutHeight = 0;
        } else {
            DisplayCutout displayCutout = null;
            // Root insets are null while the decor view is not attached; cutout height then stays
            // 0.
            if (rootWindowInsets != null) {
                displayCutout = rootWindowInsets.getDisplayCutout();
            }
            if (displayCutout == null) {
                cutoutHeight = 0;
            } else {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                Intrinsics.checkNotNullExpressionValue(boundingRects, "displayCutout.boundingRects");
                cutoutHeight = 0;
                for (Rect cutoutRect : boundingRects) {
                    int top = cutoutRect.top;
                    // Only cutouts touching the top edge are summed; e.g. a rect from 0 to 80 adds
                    // 80, one starting at 10 adds nothing.
                    if (top == 0) {
                        cutoutHeight += cutoutRect.bottom - top;
                    }
                }
            }
        }
        // Example: display height 2000, cutout 80 and visible bottom 1280 give a reading of 800.
        int keyboardHeight = (point.y + cutoutHeight) - rect.bottom;
        if (this$0.minOffset > keyboardHeight && keyboardHeight <= 0) {
            this$0.minOffset = keyboardHeight;
        }
        if (keyboardHeight != this$0.lastKeyboardHeight) {
            // Adds back the baseline: with minOffset -48 and a reading of 800, listeners receive
            // 848.
            int offset = keyboardHeight + Math.abs(this$0.minOffset);
            Iterator<OffsetListener> it = this$0.listeners.iterator();
            while (it.hasNext()) {
                it.next().onKeyboardResize(offset);
            }
        }
        // Stored even when unchanged, so repeated equal readings never notify twice.
        this$0.lastKeyboardHeight = keyboardHeight;
    }

    public KeyboardPopup(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.lastKeyboardHeight = -1;
        this.listeners = new ArrayList<>();
        setContentView(View.inflate(activity, R.layout.keyboard_input, null));
        // The container's visible display frame is what updateKeyboardOffset measures against.
        View findViewById = getContentView().findViewById(R.id.keyResizeContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.keyResizeContainer)");
        this.keyResizeContainer = findViewById;
        setSoftInputMode(21);
        setInputMethodMode(1);
        setWidth(0);
        setHeight(-1);
    }

    public interface OffsetListener {
        void onKeyboardResize(int height);
    }
}
