/*
 * Single-method contract that receives the audio extraction activity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.ExtractAudioActivity;

public interface ExtractAudioInjector {
    void onAudioActivityReady(ExtractAudioActivity activity);
}
