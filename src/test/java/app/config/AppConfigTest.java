/*
 * Checks AppConfig's stored flags, prompt time and counters as Java code reads them, through each
 * delegate's getValue or setValue with its matching AppConfig.properties entry. Each new AppConfig
 * on the same context counts one launch, and a second instance stands for the next start of the
 * app.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings behind the splash's first-run check and home's rate prompt, read as their Java callers do. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallDefaults() {
        AppConfig config = new AppConfig(context);
        assertTrue((Boolean) config.firstOpen.getValue(config, AppConfig.properties[4]));
        assertFalse((Boolean) config.rateDismissed.getValue(config, AppConfig.properties[3]));
        assertEquals(0L, ((Number) config.lastPrompt.getValue(config, AppConfig.properties[0])).longValue());
        assertEquals(0, config.getExportCount());
        // Robolectric starts each test with a new application, so this first instance is launch 1.
        assertEquals(1, config.getLaunchCount());
    }

    @Test
    public void storedValuesSurviveTheNextLaunch() {
        AppConfig config = new AppConfig(context);
        config.firstOpen.setValue(config, AppConfig.properties[4], Boolean.FALSE);
        config.rateDismissed.setValue(config, AppConfig.properties[3], Boolean.TRUE);
        config.lastPrompt.setValue(config, AppConfig.properties[0], 1234L);
        config.setExportCount(3);

        // Reads the values back through a new instance over the same preferences, as the next
        // launch would.
        AppConfig next = new AppConfig(context);
        assertFalse((Boolean) next.firstOpen.getValue(next, AppConfig.properties[4]));
        assertTrue((Boolean) next.rateDismissed.getValue(next, AppConfig.properties[3]));
        assertEquals(1234L, ((Number) next.lastPrompt.getValue(next, AppConfig.properties[0])).longValue());
        assertEquals(3, next.getExportCount());
        // Both instances counted a launch: 1 for config, then 2 for next.
        assertEquals(2, next.getLaunchCount());
    }
}
