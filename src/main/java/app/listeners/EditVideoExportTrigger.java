/*
 * Zero-argument lambda whose c builds an EditVideoExportLambda for the held activity, runs it
 * immediately and returns Unit.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda gọi EditVideoExportLambda để mở màn hình export.
 */

public final class EditVideoExportTrigger extends Lambda implements le.a_2 {
    public EditVideoExportTrigger(EditVideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final EditVideoActivity activity;

    @Override
    public final Object c() {
        EditVideoActivity activity = this.activity;
        EditVideoExportLambda lambda = new EditVideoExportLambda(activity);
        // Checked only after the inner lambda exists, so a null activity throws here before any
        // Intent is built.
        Intrinsics.checkNotNullParameter(activity, "activity");
        lambda.c();
        return Unit.INSTANCE;
    }
}
