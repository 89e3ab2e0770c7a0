/*
 * Same one-shot pattern for the image editor. The first call to a marks the HiltBaseActivity2 as
 * injected and hands it, cast to EditImage, to injectEditImage on its generated component, so
 * repeat calls never inject twice.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditImage;

public final class EditImageInjector implements b.b_2 {
    public final HiltBaseActivity2 activity;

    public EditImageInjector(HiltBaseActivity2 hiltBaseActivity2) {
        this.activity = hiltBaseActivity2;
    }

    @Override
    public final void a() {
        HiltBaseActivity2 hiltBaseActivity2 = this.activity;
        if (!hiltBaseActivity2.injected) {
            hiltBaseActivity2.injected = true;
            ((EditImageInjectEntryPoint) hiltBaseActivity2.generatedComponent()).injectEditImage((EditImage) hiltBaseActivity2);
        }
    }
}
