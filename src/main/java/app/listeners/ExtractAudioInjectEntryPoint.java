/*
 * Declares member injection of a given ExtractAudioSavingCtvt activity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioSavingCtvt;

public interface ExtractAudioInjectEntryPoint {
    void injectExtractAudio(final ExtractAudioSavingCtvt extractAudioSavingCtvt);
}
