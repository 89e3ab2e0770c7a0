package com.calmedor.videomaker;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.customview.StickerView;
import com.calmedor.videomaker.viewmodel.FfprobeMetadataRetriever;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.network.check.StoragePaths;

/**
 * Both editors on a phone (360x640 dp), opened from Home: every view they show lies in the window, the
 * frame, sticker and effect layers take the preview's bounds, and a placed text lies over the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = FfprobeMetadataRetriever.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLayoutTest {

    @Test
    public void editorsShowTheirPreviewAndToolsInsideAPhoneWindow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        new File(StoragePaths.rootDir).mkdirs();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "red.jpg");
        File second = new File(photo.getParent(), "blue.jpg");
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "in.mp4");
        photo.getParentFile().mkdirs();
        video.getParentFile().mkdirs();
        run("convert", "-size", "320x240", "xc:red", photo.getPath());
        run("convert", "-size", "240x320", "xc:blue", second.getPath());
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:duration=2:size=160x120:rate=25", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", video.getPath());
        Robolectric.setupContentProvider(SlideShowTest.PhotoStore.class, "media");

        SlideShowTest.images = new File[]{photo, second};
        Activity slideshow = open(R.id.btnCreateVideo, 2);
        SlideShowTest.images = new File[]{video};
        Activity effect = open(R.id.btnEffectVideo, 1);
        for (Activity editor : new Activity[]{slideshow, effect}) {
            View root = editor.findViewById(android.R.id.content);
            inWindow(root, root.getWidth(), root.getHeight());
            View surface = editor.findViewById(R.id.slideshow);
            assertTrue(surface.getWidth() > 0 && surface.getHeight() > 0);
            Rect bounds = new Rect(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
            // The layers shown, as a frame or an effect shows them.
            int[] layers = {R.id.viewFrame, R.id.stickerContainer, R.id.frameStaticEffect, R.id.frameLottieEffect};
            for (int layer : layers) {
                if (editor.findViewById(layer) != null) {
                    editor.findViewById(layer).setVisibility(View.VISIBLE);
                }
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            for (int layer : layers) {
                View view = editor.findViewById(layer);
                if (view != null) {
                    assertEquals(editor.getResources().getResourceEntryName(layer), bounds,
                            new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
                }
            }
            // Text > add, typed, ✓: the text lies over the preview.
            ViewPager2 pager = editor.findViewById(R.id.toolPager);
            int textTool = editor == slideshow ? 7 : 5;
            if (editor == slideshow) {
                SlideShowTest.clickItem(editor.findViewById(R.id.toolRV), textTool);
            } else {
                pager.setCurrentItem(textTool, false);
            }
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            ((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("f" + textTool)
                    .requireView().findViewById(R.id.btnAddTextBig).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.edtEnterText)).setText("HELLO");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            dialog.findViewById(R.id.btnSave).performClick();
            ViewGroup stickers = editor.findViewById(R.id.stickerContainer);
            for (int i = 0; i < 50 && stickers.getChildCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            StickerView text = (StickerView) stickers.getChildAt(0);
            RectF drawn = new RectF(0, 0, text.getBitmap().getWidth(), text.getBitmap().getHeight());
            text.matrix.mapRect(drawn);
            drawn.offset(text.getLeft(), text.getTop());
            assertTrue(drawn.toString(), drawn.width() > 0 && new RectF(0, 0, stickers.getWidth(), stickers.getHeight()).contains(drawn));
        }
    }

    /** Home's button, then the picker's first items, then the editor it opens, laid out in its window. */
    private static Activity open(int button, int items) throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(button).performClick();
        Activity picker = AppStart.launch(shadowOf(home).getNextStartedActivity());
        for (int item = 0; item < items; item++) {
            SlideShowTest.clickItem(picker.findViewById(R.id.rvImages), item);
        }
        if (items > 1) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            picker.findViewById(R.id.btn_action).performClick();
        }
        Activity editor = AppStart.launch(AppStart.next(picker, 20000));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return editor;
    }

    /** Fails on a shown view that reaches out of the window; lists and pagers scroll, so only their own bounds count. */
    private static void inWindow(View view, int width, int height) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ViewPager2)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inWindow(((ViewGroup) view).getChildAt(i), width, height);
            }
        }
    }
}
