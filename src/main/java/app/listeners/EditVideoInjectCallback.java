/*
 * A context-available callback that runs member injection for the video editor at most once. The
 * owner's injected flag guards the step. The owner's Hilt component is then cast to the editor
 * callback interface and given the activity.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;

/**
 * Injects the EditVideoActivity once, when its context becomes available.
 */
public final class EditVideoInjectCallback implements b.b_2 {

    public final HiltBaseEditActivity owner;

    public EditVideoInjectCallback(HiltBaseEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        HiltBaseEditActivity act = owner;
        if (!act.injected) {
            // The flag is raised before injecting, so a repeated callback skips the injection.
            act.injected = true;
            EditVideoCallback callback =
                (EditVideoCallback) act.generatedComponent();
            callback.onEditVideoActivity((EditVideoActivity) act);
        }
    }
}
