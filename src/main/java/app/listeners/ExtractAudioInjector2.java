/*
 * Injection listener for an ExtractAudioBaseActivity. Once per owner it sets injected, then casts
 * i()'s component to ExtractAudioInjector and passes in the owner as an ExtractAudioActivity.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioActivity;
import b.b_2;

public final class ExtractAudioInjector2 implements b_2 {
    public final ExtractAudioBaseActivity owner;

    public ExtractAudioInjector2(ExtractAudioBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        if (!owner.injected) {
            // Set before the call, so a second a() skips injection even if the first one throws.
            owner.injected = true;
            ((ExtractAudioInjector) owner.i()).onAudioActivityReady((ExtractAudioActivity) owner);
        }
    }
}
