/*
 * Declares member injection of a given Home activity instance.
 */
package app.listeners;

import com.calmedor.videomaker.activity.Home;

public interface HomeInjectEntryPoint {
    void injectHome(final Home home);
}
