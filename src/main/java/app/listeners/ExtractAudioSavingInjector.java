/*
 * Injection listener for a ManagedComponentActivity. Once per owner it sets injected, then casts
 * i()'s component to ExtractAudioInjectEntryPoint and injects the owner as an
 * ExtractAudioSavingCtvt.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;
import b.b_2;

public final class ExtractAudioSavingInjector implements b_2 {
    public final ManagedComponentActivity owner;

    public ExtractAudioSavingInjector(ManagedComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        if (!owner.injected) {
            // Marked first so a repeated a() does nothing; the owner must really be an
            // ExtractAudioSavingCtvt or the cast throws.
            owner.injected = true;
            ((ExtractAudioInjectEntryPoint) owner.i()).injectExtractAudio((ExtractAudioSavingCtvt) owner);
        }
    }
}
