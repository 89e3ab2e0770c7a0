/*
 * Callback contract for an action taken on the studio activity, which is passed in as the
 * argument.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CtvtMyStudio;

public interface StudioItemListener {
    void onStudioAction(CtvtMyStudio activity);
}
