/*
 * A context-available callback that runs member injection for the export screen at most once. The
 * owner's injected flag guards the step. The owner's Hilt component is then cast to the export
 * callback interface and given the activity.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExportVideoCtvt;

/**
 * Injects the ExportVideoCtvt once, when its context becomes available.
 */
public final class ExportVideoInjectCallback implements b.b_2 {

    public final InjectableActivityBase owner;

    public ExportVideoInjectCallback(InjectableActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        InjectableActivityBase act = owner;
        if (!act.injected) {
            // The flag is raised before injecting, so a repeated callback skips the injection.
            act.injected = true;
            ExportVideoCallback callback =
                (ExportVideoCallback) act.generatedComponent();
            callback.onExportVideo((ExportVideoCtvt) act);
        }
    }
}
