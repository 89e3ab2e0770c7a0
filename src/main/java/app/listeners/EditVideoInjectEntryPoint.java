/*
 * Declares member injection of a CtvtEditVideo; CtvtEditVideoInjector calls it.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtEditVideo;

public interface EditVideoInjectEntryPoint {
    void injectEditVideo(final CtvtEditVideo ctvtEditVideo);
}
