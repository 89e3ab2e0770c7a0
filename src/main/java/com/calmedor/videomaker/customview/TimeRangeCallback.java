/*
 * Adapts a caller's (start, end) function into the seek bar's listener. Each call unboxes the two
 * millisecond values, passes them to the caller's function and then rewrites the owning view's
 * time labels, returning Unit.
 */
package com.calmedor.videomaker.customview;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class TimeRangeCallback extends Lambda implements Function2 {
    public final Function2<Long, Long, Unit> callback;
    public final DurationOperatorView view;

    public TimeRangeCallback(Function2<? super Long, ? super Long, Unit> function2, DurationOperatorView durationOperatorView) {
        super(2);
        this.callback = (Function2<Long, Long, Unit>) function2;
        this.view = durationOperatorView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        // The caller's function runs before the labels are updated.
        this.callback.invoke(Long.valueOf(longValue), Long.valueOf(longValue2));
        this.view.updateTimeLabels(longValue, longValue2);
        return Unit.INSTANCE;
    }
}
