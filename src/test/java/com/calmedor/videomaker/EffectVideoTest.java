package com.calmedor.videomaker;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.network.check.FileUtils;
import com.calmedor.videomaker.activity.EditVideoActivity;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import com.calmedor.videomaker.activity.Home;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import app.network.check.StoragePaths;

/** Effect video: Home > Effect, a video tapped in the picker, the editor's tool pages with a filter, the Love effect, two stickers and a text, and the export to an MP4 that shows them; a sticker's duration panel on a short clip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FfprobeMetadataRetriever.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectVideoTest {

    @Test
    public void editorOpensEachToolAndExportsAnMp4OfTheVideoWithItsStickerAndText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        new File(StoragePaths.rootDir).mkdirs();
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "in.mp4");
        video.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:duration=3:size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", video.getPath());
        // Home > Effect, and the video tapped in the picker's grid.
        SlideShowTest.images = new File[]{video};
        Robolectric.setupContentProvider(SlideShowTest.PhotoStore.class, "media");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.btnEffectVideo).performClick();
        Activity picker = AppStart.launch(shadowOf(home).getNextStartedActivity());
        SlideShowTest.clickItem(picker.findViewById(R.id.rvImages), 0);
        Intent intent = AppStart.next(picker, 20000);
        assertEquals(EditVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath() + " 160x120 3000", intent.getStringExtra("path") + " "
                + intent.getIntExtra("width", 0) + "x" + intent.getIntExtra("height", 0) + " " + intent.getIntExtra("duration", 0));
        EditVideoActivity editor = (EditVideoActivity) AppStart.launch(intent);
        ViewPager2 pager = editor.findViewById(R.id.toolPager);
        for (int page = 0; page < 7; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = editor.getSupportFragmentManager().findFragmentByTag("f" + page);
            assertNotNull("page " + page, shown);
            assertNotNull("page " + page, shown.getView());
        }
        // Magic and Filter: a tapped row is the filter the preview and the export take.
        for (int page = 1; page <= 2; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            SlideShowTest.clickItem(editor.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.rvFilters), 0);
        }
        assertNotNull(editor.getViewModel().getOverlayFilter().getValue());
        // Effect > Love > its first effect, a crimson disc about the centre, under the stickers and the text.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        EditorLayoutTest.love(editor.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        RecyclerView emoji = emoji(editor);
        ViewGroup stickers = editor.findViewById(R.id.stickerContainer);
        // Each placed sticker opens its duration panel, whose ✓ goes back to the picker: the blue sticker is placed
        // next, then dragged up a quarter of the preview.
        for (int placed = 1; placed <= 2; placed++) {
            SlideShowTest.clickItem(emoji, placed == 1 ? 0 : 19);
            awaitChildren(stickers, placed);
            View apply = ((View) editor.findViewById(R.id.frameBottomTwo)).findViewById(R.id.ivApply);
            assertTrue(apply.isShown());
            click(apply);
        }
        // Drawn as the screen draws it (the host draws no window), which gives the stickers their touch areas.
        stickers.draw(new Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, action == MotionEvent.ACTION_DOWN ? y : y * 0.5f, 0));
        }
        // Text > add, typed, ✓.
        pager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(editor.getSupportFragmentManager().findFragmentByTag("f5").getView().findViewById(R.id.btnAddTextBig));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtEnterText)).setText("HELLO 440");
        click(dialog.findViewById(R.id.btnSave));
        awaitChildren(stickers, 3);

        // The free space the export checks for (the host's StatFs reports none).
        ShadowStatFs.registerStats(FileUtils.storageRoot, 1 << 20, 1 << 20, 1 << 20);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        View save = editor.findViewById(R.id.btn_action);
        assertTrue(save.isShown());
        save.performClick();
        Intent export = shadowOf(editor).getNextStartedActivity();
        assertEquals(ExportVideoCtvt.class.getName(), export.getComponent().getClassName());
        ExportVideoCtvt screen = Robolectric.buildActivity(ExportVideoCtvt.class, export).setup().get();
        // On success the screen shows the saved file's path.
        android.widget.TextView guide = screen.findViewById(R.id.tvGuide);
        for (int i = 0; i < 600 && !guide.getText().toString().endsWith(".mp4"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        String result = guide.getText().toString();
        assertTrue(result, result.endsWith(".mp4"));
        assertEquals("h264", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=codec_name", "-of", "default=nw=1:nk=1", result));
        // The first emoji (an orange disc) at the centre over the effect's crimson disc, which shows around it, the white text
        // across them, the source's grey around them.
        String[] pixels = run("sh", "-c", "ffmpeg -v error -ss 1 -i " + result + " -frames:v 1 -f image2pipe -vcodec png - | convert - "
                + "-format '%[fx:p{80,60}.r] %[fx:p{80,60}.b] %[fx:maxima.b] %[fx:p{2,2}.r] %[fx:p{80,30}.r] %[fx:p{80,30}.b] "
                + "%[fx:p{80,60}.g] %[fx:p{80,80}.r] %[fx:p{80,80}.g]' info:").split(" ");
        assertTrue(String.join(" ", pixels), Double.parseDouble(pixels[0]) > 0.8 && Double.parseDouble(pixels[1]) < 0.4
                && Double.parseDouble(pixels[6]) > 0.25);
        assertTrue(String.join(" ", pixels), Double.parseDouble(pixels[7]) > 0.8 && Double.parseDouble(pixels[8]) < 0.2);
        assertTrue(String.join(" ", pixels), Double.parseDouble(pixels[2]) > 0.9);
        assertEquals(0.5, Double.parseDouble(pixels[3]), 0.03);
        // The blue sticker where it was dragged.
        assertTrue(String.join(" ", pixels), Double.parseDouble(pixels[4]) < 0.4 && Double.parseDouble(pixels[5]) > 0.8);
    }

    @Test
    public void aStickerOnAClipUnderTwoSecondsGetsItsDurationPanel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "short.mp4");
        video.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:duration=1.5:size=160x120:rate=25", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", video.getPath());
        // What the picker sends for the video.
        EditVideoActivity editor = (EditVideoActivity) AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra("path", video.getPath()).putExtra("width", 160).putExtra("height", 120).putExtra("duration", 1500));
        SlideShowTest.clickItem(emoji(editor), 0);
        awaitChildren(editor.findViewById(R.id.stickerContainer), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Its one step, 1s, under the panel's ✓.
        View panel = editor.findViewById(R.id.frameBottomTwo);
        assertTrue(panel.findViewById(R.id.ivApply).isShown());
        RecyclerView steps = panel.findViewById(R.id.rvDuration);
        assertEquals(1, steps.getChildCount());
        assertEquals("1s", ((TextView) steps.getChildAt(0).findViewById(R.id.tx)).getText().toString());
    }

    /** Sticker > add > the bundled emoji set, whose list it gives. */
    private static RecyclerView emoji(EditVideoActivity editor) throws InterruptedException {
        ((ViewPager2) editor.findViewById(R.id.toolPager)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(editor.getSupportFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.btnAddTextBig));
        SlideShowTest.clickItem(editor.findViewById(R.id.categoryRV), 1);
        return ((Fragment) ((TabFragmentAdapter) ((ViewPager2) editor.findViewById(R.id.stickerPager)).getAdapter())
                .fragmentList.get(1)).getView().findViewById(R.id.detailStickersRV);
    }

    /** Waits up to 5 s for the stickers placed off the main thread, then expects that many. */
    private static void awaitChildren(ViewGroup stickers, int count) throws InterruptedException {
        for (int i = 0; i < 100 && stickers.getChildCount() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, stickers.getChildCount());
    }

    /** A click as the user makes it: the throttled listeners take one per second. */
    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
