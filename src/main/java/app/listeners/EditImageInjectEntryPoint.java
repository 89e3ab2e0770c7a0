/*
 * Declares member injection of a given EditImage instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditImage;

public interface EditImageInjectEntryPoint {
    void injectEditImage(final EditImage editImage);
}
