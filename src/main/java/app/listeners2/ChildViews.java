/*
 * Checks that layout is non-null, naming expression in any failure, then returns an iterator over
 * the children of container, which is a separate argument from layout.
 */
package app.listeners2;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

public final class ChildViews {
    public static Iterator<View> iterate(FrameLayout layout, String expression, FrameLayout container) {
        Intrinsics.checkNotNullExpressionValue(layout, expression);
        return ViewGroupKt.iterator(container);
    }
}
