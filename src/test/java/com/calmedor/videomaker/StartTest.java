/*
 * Each test starts the app as the launcher does, through AppStart, or builds Home directly, then
 * reads which screen was started next or which dialog is showing. Permissions are granted per
 * test, which chooses between the permission screen and Home. Clicks on Home are preceded by a 2 s
 * clock advance so they are not dropped.
 */
package com.calmedor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calmedor.videomaker.activity.CtvtMyStudio;
import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.activity.PermissionActivity;
import com.calmedor.videomaker.activity.PickPhotoActivity;
import com.calmedor.videomaker.activity.Setting;
import com.calmedor.videomaker.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.dialog.ExitAppDialog;
import app.dialog.RateDialog;

/** The start (launcher, splash, permission screen, Home and its buttons, Home's back), as AppStart runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunWithoutPermissionsOpensThePermissionScreen() throws Exception {
        Activity splash = AppStart.launch(AppStart.launcher());
        // Waits for the next started screen, with 5000 passed as AppStart.next's limit.
        assertEquals(PermissionActivity.class.getName(), AppStart.next(splash, 5000).getComponent().getClassName());
    }

    @Test
    public void withPermissionsTheSplashOpensHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        Activity splash = AppStart.launch(AppStart.launcher());
        assertEquals(Home.class.getName(), AppStart.next(splash, 5000).getComponent().getClassName());
    }

    @Test
    public void aSplashTurnedWithinItsSecondOpensHomeOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppStart.PERMISSIONS);
        // A turn of the phone recreates the splash before its second is up.
        Robolectric.buildActivity(SplashActivity.class, AppStart.launcher()).setup().recreate();
        // 30 passes of 100 ms give 3 s of looper time, well past the splash's second.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        int homes = 0;
        // Drains every start the application recorded and counts those aimed at Home. Exactly one
        // passes.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            homes += Home.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Buttons, expected screens and expected pick types are parallel arrays indexed together.
        int[] buttons = {R.id.btnCreateVideo, R.id.btnEffectVideo, R.id.btnCutVideo, R.id.btnExtractAudio,
                R.id.btnSpeedVideo, R.id.btnSavedVideo, R.id.btnSetting};
        Class<?>[] screens = {PickPhotoActivity.class, PickPhotoActivity.class, PickPhotoActivity.class,
                PickPhotoActivity.class, PickPhotoActivity.class, CtvtMyStudio.class, Setting.class};
        // Only the effect, cut, extract audio and speed buttons send a TYPE_CLICK_NEXT value (0,
        // 4, 5 and 6). Create video opens the picker without one.
        Object[] pickTypes = {null, 0, 4, 5, 6, null, null};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Bundle extras = started.getBundleExtra("key_bundle");
            // A missing bundle counts as null, so screens opened with no bundle must expect null.
            assertEquals(pickTypes[i], extras == null ? null : extras.get("TYPE_CLICK_NEXT"));
        }
    }

    @Test
    public void backOnHomeShowsTheExitDialogThenTheRateDialogFromTheSecondLaunch() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitAppDialog);
        // Dismissed so the next getLatestDialog returns the dialog shown by the second back press.
        ShadowDialog.getLatestDialog().dismiss();
        // A launch count of 2 is what turns the back press from the exit dialog to the rate
        // dialog.
        home.getConfigApp().setLaunchCount(2);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    }
}
