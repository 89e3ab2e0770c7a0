/*
 * Single-method contract that receives the speed activity; SpeedPermissionCallback calls it
 * through the host's component.
 */
package app.listeners;

import com.calmedor.videomaker.activity.SpeedVideoActivity;

public interface SpeedVideoInjector {
    void onSpeedVideoReady(SpeedVideoActivity activity);
}
