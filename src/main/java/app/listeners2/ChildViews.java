package app.listeners2;

import android.widget.FrameLayout;

import checks.NullChecks;
import android.view.View;
import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

public final class ChildViews {
    /**
     * The null check uses layout, but iteration uses container. Callers pass the same frame for
     * both.
     */
    public static Iterator<View> iterate(FrameLayout layout, String expression, FrameLayout container) {
        NullChecks.checkExpression(layout, expression);
        return ViewGroupKt.iterator(container);
    }
}
