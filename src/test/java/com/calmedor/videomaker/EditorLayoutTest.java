package com.calmedor.videomaker;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calmedor.core.model.AspectRatio;
import com.calmedor.core.model.ItemEffectCategory;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import app.adapter.TabFragmentAdapter;
import app.base.BaseAdapter;
import app.sticker.StickerListFragment;
import app.videoedit.ui.PickStickerFragment;
import app.network.check.FileUtils;
import app.network.check.StoragePaths;

/**
 * Both editors on a phone (360x640 dp), opened from Home, the slideshow at 16:9 and the effect editor with a 9:16 video: every
 * view they show lies in the window, the preview has its ratio, the frame, sticker and effect layers take its bounds, the effect
 * editor's tool pages lie in the tool pager, and a placed text lies over the preview; the slideshow's text is where the saved
 * MP4 shows it, and its Lottie effect spans as wide a share of the MP4 as of the preview; in both, the sticker picker lies in
 * the window down to a page's last sticker, which a tap places and selects, with its duration panel open.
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
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:duration=2:size=90x160:rate=25", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", video.getPath());
        Robolectric.setupContentProvider(SlideShowTest.PhotoStore.class, "media");

        // One editor after the other, as the editors share the slideshow's state.
        for (int button : new int[]{R.id.btnCreateVideo, R.id.btnEffectVideo}) {
            boolean slides = button == R.id.btnCreateVideo;
            SlideShowTest.images = slides ? new File[]{photo, second} : new File[]{video};
            Activity editor = open(button, SlideShowTest.images.length);
            if (slides) {
                // Ratio 16:9.
                SlideShowTest.clickItem(editor.findViewById(R.id.toolRV), 5);
                RecyclerView ratios = page(editor, 5).findViewById(R.id.rvRatio);
                SlideShowTest.clickItem(ratios, ((BaseAdapter) ratios.getAdapter()).itemList.indexOf(AspectRatio.RATIO_16_9));
            }
            View root = editor.findViewById(android.R.id.content);
            Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
            inside(root, window);
            // The slideshow at its 16:9, the player at the 9:16 of its video.
            View surface = editor.findViewById(R.id.slideshow);
            assertEquals(surface.getWidth() * (slides ? 9 / 16f : 16 / 9f), surface.getHeight(), 1);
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
            // Each page of the tool menu (the volume page after them it never shows) lies in the tool pager.
            ViewPager2 pager = editor.findViewById(R.id.toolPager);
            int[] at = new int[2];
            pager.getLocationInWindow(at);
            for (int page = 0; !slides && page < 6; page++) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                inside(page(editor, page), new Rect(at[0], at[1], at[0] + pager.getWidth(), at[1] + pager.getHeight()));
            }
            // Text > add, typed, ✓: the text lies over the preview.
            add(editor, slides, slides ? 7 : 5);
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
            if (slides) {
                // Moved near the lower right corner and saved: the MP4 shows it at the same place of its frame.
                float dx = stickers.getWidth() * 0.9f - drawn.right, dy = stickers.getHeight() * 0.9f - drawn.bottom;
                text.matrix.postTranslate(dx, dy);
                drawn.offset(dx, dy);
                // Effect > Love > its first effect: the disc spans the same share of the preview's width as of the MP4's.
                SlideShowTest.clickItem(editor.findViewById(R.id.toolRV), 2);
                love(page(editor, 2));
                LottieAnimationView lottie = editor.findViewById(R.id.frameLottieEffect);
                Bitmap shown = Bitmap.createBitmap(lottie.getWidth(), lottie.getHeight(), Bitmap.Config.ARGB_8888);
                lottie.draw(new Canvas(shown));
                int disc = 0;
                for (int x = 0; x < shown.getWidth(); x++) {
                    disc += Color.alpha(shown.getPixel(x, shown.getHeight() / 2)) > 128 ? 1 : 0;
                }
                ShadowStatFs.registerStats(FileUtils.storageRoot, 100000, 100000, 100000);
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
                editor.findViewById(R.id.btn_save).performClick();
                TextView guide = AppStart.launch(AppStart.next(editor, 20000)).findViewById(R.id.tvGuide);
                for (int i = 0; i < 600 && !guide.getText().toString().endsWith(".mp4"); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                }
                // The white text's box (width, height, left, top) in the frame (width, height).
                String[] box = run("sh", "-c", "ffmpeg -v error -ss 0.5 -i " + guide.getText() + " -frames:v 1 -f image2pipe -vcodec png - "
                        + "| convert - -channel G -separate +channel -threshold 50% -format '%@ %w %h' info: 2>/dev/null").split("[x+ ]");
                float[] v = new float[6];
                for (int i = 0; i < 6; i++) {
                    v[i] = Float.parseFloat(box[i]);
                }
                assertEquals(drawn.centerX() / stickers.getWidth(), (v[2] + v[0] / 2) / v[4], 0.03);
                assertEquals(drawn.centerY() / stickers.getHeight(), (v[3] + v[1] / 2) / v[5], 0.03);
                String crimson = run("sh", "-c", "ffmpeg -v error -ss 0.5 -i " + guide.getText() + " -frames:v 1 -f image2pipe -vcodec png - "
                        + "| convert - -gravity center -crop 100%x1+0+0 -fx 'r>0.8&&g<0.3&&b>0.12' -format '%[fx:mean]' info:");
                assertEquals((float) disc / shown.getWidth(), Float.parseFloat(crimson), 0.03);
            }
            // Sticker > Add: the picker lies in the window, down to the last sticker of the emoji page, which a tap places.
            add(editor, slides, slides ? 6 : 4);
            PickStickerFragment picker = (PickStickerFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentById(R.id.frameBottomOne);
            SlideShowTest.clickItem(picker.binding.categoryRV, 1);
            RecyclerView emoji = ((StickerListFragment) ((TabFragmentAdapter) picker.binding.stickerPager.getAdapter()).fragmentList.get(1)).binding.rvSticker;
            int last = emoji.getAdapter().getItemCount() - 1;
            emoji.scrollToPosition(last);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            inside(editor.findViewById(R.id.frameBottomOne), window);
            inside(emoji.findViewHolderForAdapterPosition(last).itemView, window);
            int placed = stickers.getChildCount();
            emoji.findViewHolderForAdapterPosition(last).itemView.performClick();
            for (int i = 0; i < 50 && stickers.getChildCount() == placed; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertEquals(placed + 1, stickers.getChildCount());
            // The placed sticker stays selected, its duration panel open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(((StickerView) stickers.getChildAt(placed)).inEdit);
            assertTrue(((View) editor.findViewById(R.id.frameBottomTwo)).findViewById(R.id.ivApply).isShown());
            // In the slideshow its range bar lies over a strip of ten frames of the slides.
            ViewGroup strip = ((View) editor.findViewById(R.id.frameBottomTwo)).findViewById(R.id.thumbnailStrip);
            for (int i = 0; slides && i < 50 && strip.getChildCount() < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertEquals(slides ? 10 : 0, strip.getChildCount());
        }
    }

    /** Opens the editor's tool at the position (the slideshow's tool list, the effect editor's pager) and taps its add button. */
    private static void add(Activity editor, boolean slides, int tool) throws InterruptedException {
        if (slides) {
            SlideShowTest.clickItem(editor.findViewById(R.id.toolRV), tool);
        } else {
            ((ViewPager2) editor.findViewById(R.id.toolPager)).setCurrentItem(tool, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        page(editor, tool).findViewById(R.id.btnAddTextBig).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** On the effect tool's page, the Love category and its first effect. */
    static void love(View page) throws InterruptedException {
        RecyclerView categories = page.findViewById(R.id.rvCategory);
        int love = 0;
        while (!((ItemEffectCategory) ((BaseAdapter) categories.getAdapter()).itemList.get(love)).getName().equals("Love")) {
            love++;
        }
        // clickItem lays the row out; the category row takes its tap on the label.
        SlideShowTest.clickItem(categories, love);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        categories.findViewHolderForAdapterPosition(love).itemView.findViewById(R.id.txtFrameType).performClick();
        SlideShowTest.clickItem(page.findViewById(R.id.rvFilter), 1);
    }

    /** The editor's tool page at the position. */
    private static View page(Activity editor, int position) {
        return ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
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

    /** Fails on a shown view that reaches out of the room (in window coordinates); lists and pagers scroll, so only their own bounds count. */
    private static void inside(View view, Rect room) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " at " + at[0] + "," + at[1], room.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ViewPager2)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inside(((ViewGroup) view).getChildAt(i), room);
            }
        }
    }
}
