/*
 * Declares a callback that is handed the edit-video activity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.EditVideoActivity;

public interface EditVideoCallback {

    void onEditVideoActivity(EditVideoActivity editVideoActivity);

}
