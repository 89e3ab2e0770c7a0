/*
 * Declares one callback that receives a PickPhotoActivity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.PickPhotoActivity;

public interface PickPhotoCallback2 {
    void onPhotoPicked(PickPhotoActivity activity);
}
