/*
 * Builds the application under Robolectric and checks that its app_name string resolves to "Video
 * Maker", so the app's resources are available to the tests.
 */
package com.calmedor.videomaker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Video Maker", context.getString(R.string.app_name));
    }
}
