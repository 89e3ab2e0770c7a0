/*
 * Declares one callback that receives a CutVideoActivity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.CutVideoActivity;

public interface CutVideoCallback {
    void onCutVideoReady(CutVideoActivity activity);
}
