package app.listeners;

import com.calmedor.videomaker.activity.ExportVideoCtvt;

import contextaware.ContextAvailableListener;

/**
 * Injects the ExportVideoCtvt once, when its context becomes available.
 */
public final class ExportVideoInjectCallback implements ContextAvailableListener {

    public final InjectableActivityBase owner;

    public ExportVideoInjectCallback(InjectableActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void inject() {
        InjectableActivityBase act = owner;
        // The flag is set first, so later context-available events skip injection. The owner must
        // be an ExportVideoCtvt, or the cast throws.
        if (!act.injected) {
            act.injected = true;
            ExportVideoCallback callback =
                (ExportVideoCallback) act.generatedComponent();
            callback.onExportVideo((ExportVideoCtvt) act);
        }
    }
}
