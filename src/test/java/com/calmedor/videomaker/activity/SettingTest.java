/*
 * Opens Settings and taps each row in turn, reading the intent it started from the activity's
 * shadow and checking its action, extras or data. The update row answers asynchronously, so the
 * test polls the main looper until a MessageDialog appears, then checks that the view model's
 * progress flag is false.
 */
package com.calmedor.videomaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calmedor.videomaker.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.dialog.MessageDialog;

/** Settings as Home opens it: each row starts the intent it builds; the update check reports no update. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void eachRowStartsItsIntent() throws Exception {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // The clock moves two seconds before each tap, so each tap is spaced from the previous
        // one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));

        setting.findViewById(R.id.btnFeedback).performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Example App Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // A selector with mailto: data limits the chooser to apps that handle mail, while the SEND
        // intent carries the address and subject.
        assertEquals("mailto:", mail.getSelector().getDataString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        setting.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Video Maker: https://play.google.com/store/apps/details?id=com.calmedor.videomaker",
                share.getStringExtra(Intent.EXTRA_TEXT));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        setting.findViewById(R.id.btnPolicy).performClick();
        Intent policy = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/policy", policy.getDataString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        setting.findViewById(R.id.btnUpdate).performClick();
        // Up to 100 rounds of 50 ms, about five seconds, sleeping for real so the background check
        // can answer and then running what it posted.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // The store's answer (here: no Play Store, so the check fails) ends the progress and shows "no update".
        assertEquals(Boolean.FALSE, setting.getViewModel().inProgress.getValue());
    }
}
