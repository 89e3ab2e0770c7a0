package app.listeners2;

import android.widget.FrameLayout;

import checks.NullChecks;
import viewgroups.ViewGroupIterator;

public final class ChildViews {
    /**
     * The null check uses layout, but iteration uses container. Callers pass the same frame for
     * both.
     */
    public static ViewGroupIterator iterate(FrameLayout layout, String expression, FrameLayout container) {
        NullChecks.checkExpression(layout, expression);
        return new ViewGroupIterator(container);
    }
}
