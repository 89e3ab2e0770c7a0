/*
 * Zero-argument lambda whose c builds a CutVideoExportLambda for the same activity, runs it at
 * once and returns Unit.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CutVideoActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda gọi CutVideoExportLambda để mở màn hình export.
 */

public final class CutVideoExportTrigger extends Lambda implements le.a_2 {
    public CutVideoExportTrigger(CutVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final CutVideoActivity activity;

    @Override
    public final Object c() {
        CutVideoActivity activity = this.activity;
        CutVideoExportLambda lambda = new CutVideoExportLambda(activity);
        // This check runs after the inner lambda is built, so a null activity throws here before
        // any Intent is created.
        Intrinsics.checkNotNullParameter(activity, "activity");
        lambda.c();
        return Unit.INSTANCE;
    }
}
