/*
 * Drives AppUpdateCheckHandler against the Play app-update library's FakeAppUpdateManager and
 * checks the view model's two LiveData values and whether the immediate update flow became
 * visible. Each test first sets the fake's update state; check() then marks a check as in
 * progress, reads the fake's AppUpdateInfo and hands it to a new handler, so the assertions see
 * only what the handler changed.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The branches of Setting's update check, on the app-update library's fake manager. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckHandlerTest {
    /**
     * get() without setup() returns the activity without running its lifecycle; here it only
     * serves as the fake manager's context and the activity handed to the handler.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final FakeAppUpdateManager manager = new FakeAppUpdateManager(activity);
    private final AppUpdateViewModel viewModel = new AppUpdateViewModel();

    private void check() {
        // Set to true first so that reading FALSE afterwards shows the handler cleared it, rather
        // than it never having been set.
        viewModel.inProgress.setValue(true);
        // getResult() is read at once, which relies on the fake's task already being complete.
        AppUpdateInfo info = manager.getAppUpdateInfo().getResult();
        new AppUpdateCheckHandler(viewModel, manager, activity).invoke(info);
    }

    @Test
    public void noUpdateReportsIt() {
        manager.setUpdateNotAvailable();
        check();
        assertEquals(Boolean.FALSE, viewModel.inProgress.getValue());
        assertEquals(Boolean.TRUE, viewModel.updateEvent.getValue());
        assertFalse(manager.isImmediateFlowVisible());
    }

    @Test
    public void immediateUpdateStartsTheFlow() {
        // Version code 2 with the IMMEDIATE type allowed; the handler must start that flow and
        // leave updateEvent FALSE.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        check();
        assertEquals(Boolean.FALSE, viewModel.inProgress.getValue());
        assertEquals(Boolean.FALSE, viewModel.updateEvent.getValue());
        assertTrue(manager.isImmediateFlowVisible());
    }
}
