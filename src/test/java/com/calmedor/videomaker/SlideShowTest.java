/*
 * The test sets the static images array, and PhotoStore serves it to the photo picker through the
 * media provider, so images must be filled before the picker queries. The helpers drive every step
 * through the main looper. idle alternates fake looper time with real sleeps so the export's
 * background work can advance, clickItem forces a layout until a row exists, and tool opens an
 * editor page by its tab position. frame and ffprobe then read the finished MP4 back to check its
 * length, size, slide order and text.
 */
package com.calmedor.videomaker;

import static com.calmedor.videomaker.AppStart.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.AspectRatio;
import com.calmedor.core.model.ModelTransitionItem;
import com.calmedor.core.model.SlideDataItem;
import com.calmedor.videomaker.activity.CtvtEditVideo;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.activity.ExportVideoCtvt;
import com.calmedor.videomaker.activity.Home;
import com.calmedor.videomaker.activity.PickPhotoActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import app.base.BaseAdapter;
import app.network.check.FileUtils;
import app.sticker2.TransitionUtils;

/**
 * The slideshow job: Home > Create video, three photos picked; in the editor a transition, ratio 9:16, a text, the Edit tool
 * opening the photo editor on the second photo, the photos rearranged and 4 s a slide; saved to an MP4 that shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowTest {
    /**
     * Shared with PhotoStore. While it is empty, the store answers with no rows.
     */
    static File[] images = new File[0];

    /** The media store's images (or videos) table: a row per file the test made. */
    public static class PhotoStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the URI, projection, selection and order, so every query (images or videos
         * table) lists every file in images in array order. Ids start at 1, all files share bucket
         * "1", and each reports 320x240, the size the test draws.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Column names of the platform media store, which the picker reads.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_id", "bucket_id", "_size", "width", "height"});
            for (int i = 0; i < images.length; i++) {
                cursor.addRow(new Object[]{images[i].getPath(), i + 1L, "1", images[i].length(), 320, 240});
            }
            return cursor;
        }

        /**
         * The write paths do nothing, since the picker only reads from the store.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The mean colour (RGB) of the video's frame at the given second. */
    private static byte[] frame(String video, double second) throws Exception {
        // -ss before -i seeks the input, scale=1:1 averages the frame into one pixel, and rgb24
        // rawvideo on stdout yields exactly three bytes: R, G, B.
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video,
                "-frames:v", "1", "-vf", "scale=1:1", "-pix_fmt", "rgb24", "-f", "rawvideo", "-").start();
        // Reading stdout to its end before waitFor keeps the process from blocking on a full pipe.
        byte[] rgb = process.getInputStream().readAllBytes();
        // A non-zero exit fails the test instead of returning a short or empty array.
        assertEquals(0, process.waitFor());
        return rgb;
    }

    /** Runs the main looper until the activity starts another screen. */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent started = AppStart.next(activity, 20000);
        assertNotNull("no screen started by " + activity.getClass().getSimpleName(), started);
        return started;
    }

    /**
     * Each pass moves the looper 100 ms but sleeps only 50 ms of real time, so fake time runs
     * about twice as fast. For example, idle(300) makes about six passes and about 600 ms of
     * looper time.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Lays the list out until the row at the position is shown, then clicks it. */
    static void clickItem(RecyclerView list, int position) throws InterruptedException {
        // Retries up to 100 times (about 10 s of wall time) because the rows may be bound only
        // after the data loads off the main thread.
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            idle(100);
            // The exact 1080x1920 measure and layout make the list bind rows even when the window
            // has not laid it out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, row);
        // The tool rows take clicks on their content.
        View content = row.itemView.findViewById(R.id.content);
        (content != null ? content : row.itemView).performClick();
        // Lets handlers posted by the click run before the caller checks their effect.
        idle(300);
    }

    @Test
    public void threePhotosAtFourSecondsASlideExportToATwelveSecondMp4OfThem() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Each image is a solid ImageMagick colour canvas named by its file name: red, blue and
        // lime (pure green).
        images = new File[]{new File(camera, "red.jpg"), new File(camera, "blue.jpg"), new File(camera, "lime.jpg")};
        for (File image : images) {
            run("convert", "-size", "320x240", "xc:" + image.getName().replace(".jpg", ""), image.getPath());
        }
        Robolectric.setupContentProvider(PhotoStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        // The free space the save checks for.
        ShadowStatFs.registerStats(FileUtils.storageRoot, 100000, 100000, 100000);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The clock moves 2 s past the last tap so the next click is not dropped as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.btnCreateVideo).performClick();
        // The picker is started from the intent Home sent, as the system would start it.
        Activity picker = AppStart.launch(shadowOf(home).getNextStartedActivity());

        RecyclerView grid = picker.findViewById(R.id.rvImages);
        // Rows follow PhotoStore's order, so this picks red, blue, then lime.
        clickItem(grid, 0);
        clickItem(grid, 1);
        clickItem(grid, 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        View nextButton = picker.findViewById(R.id.btn_action);
        assertTrue(nextButton.isShown());
        nextButton.performClick();
        Intent editorIntent = next(picker);
        assertEquals(CtvtEditVideo.class.getName(), editorIntent.getComponent().getClassName());

        // The controller is kept so the editor can be recreated later, as on a rotation.
        ActivityController<CtvtEditVideo> controller = Robolectric.buildActivity(CtvtEditVideo.class, editorIntent).setup();
        CtvtEditVideo editor = controller.get();
        // Gives the editor time to build its slides before the tools are used.
        idle(1000);
        // Transition: a tapped row is every slide's transition.
        RecyclerView transitions = tool(editor, 0, R.id.rvTransition);
        clickItem(transitions, 1);
        // The expected resource is looked up from the id of the tapped row's item through
        // TransitionUtils, rather than hard-coded.
        int transition = TransitionUtils.transitionById(((ModelTransitionItem) ((BaseAdapter) transitions.getAdapter()).itemList.get(1)).getId()).resourceId;
        for (SlideDataItem slide : editor.getViewModel().slideShow.mSlides) {
            assertEquals(transition, slide.getMTransition().resourceId);
        }
        // A turn of the phone lists each transition once.
        int listed = transitions.getAdapter().getItemCount();
        // If the transition list were filled again on recreation, its count would grow past
        // listed.
        editor = controller.recreate().get();
        idle(1000);
        transitions = tool(editor, 0, R.id.rvTransition);
        assertEquals(listed, transitions.getAdapter().getItemCount());
        // Ratio 9:16, which the export takes.
        RecyclerView ratios = tool(editor, 5, R.id.rvRatio);
        // The 9:16 row is found by its index in the adapter's list. The export is checked below at
        // 720x1280.
        clickItem(ratios, ((BaseAdapter) ratios.getAdapter()).itemList.indexOf(AspectRatio.RATIO_9_16));
        // Text: add, typed, ✓; the preview shows it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tool(editor, 7, R.id.btnAddTextBig).performClick();
        idle(300);
        // The text tool opens a dialog. The text is typed there and saved with its button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtEnterText)).setText("HELLO");
        dialog.findViewById(R.id.btnSave).performClick();
        ViewGroup texts = editor.findViewById(R.id.stickerContainer);
        // Waits up to 50 idles for the text view to be added to the preview.
        for (int i = 0; i < 50 && texts.getChildCount() == 0; i++) {
            idle(100);
        }
        assertEquals(1, texts.getChildCount());
        // Edit: the second slide tapped, then Edit opens the photo editor on it, as EditPhotoTest takes it up.
        clickItem(tool(editor, 8, R.id.rvImages), 1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        editor.findViewById(R.id.btnEditImage).performClick();
        Intent photoEditor = next(editor);
        assertEquals(EditImage.class.getName(), photoEditor.getComponent().getClassName());
        assertEquals(images[1].getName(), new File(photoEditor.getStringExtra("extra_image_path")).getName());
        // Arrange: one drag carries the first photo past the last.
        RecyclerView arrange = tool(editor, 9, R.id.rvImageSelected);
        // Ensures rows 0 to 2 are bound and laid out before their positions are read. It also taps
        // row 2.
        clickItem(arrange, 2);
        View dragged = arrange.findViewHolderForAdapterPosition(0).itemView;
        View target = arrange.findViewHolderForAdapterPosition(2).itemView;
        // The drag runs along the row's vertical middle, starting from the centre of the first
        // item.
        float y = dragged.getTop() + dragged.getHeight() / 2f, from = dragged.getLeft() + dragged.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down event and the long click start the drag on the first item.
        arrange.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        dragged.performLongClick();
        idle(50);
        for (int step = 1; step <= 10; step++) {
            // Ten evenly spaced moves from the first item's centre to the third item's right edge.
            // For example, step 5 lies halfway there.
            float x = from + (target.getRight() - from) * step / 10;
            arrange.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            idle(50);
        }
        arrange.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, target.getRight(), y, 0));
        idle(300);
        // After the drag the order is blue, lime, red, so red is slide 2.
        assertTrue(editor.getViewModel().slideShow.mSlides.get(2).getMImagePath().endsWith(images[0].getName()));
        // The duration tool, then 4 s a slide: the transition is taken out of each slide but the last.
        clickItem(editor.findViewById(R.id.toolRV), 4);
        // Row 3 of the time list is the 4 s a slide setting.
        clickItem(editor.findViewById(R.id.timeRV), 3);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        editor.findViewById(R.id.btn_save).performClick();
        Intent exportIntent = next(editor);
        assertEquals(ExportVideoCtvt.class.getName(), exportIntent.getComponent().getClassName());

        ExportVideoCtvt export = (ExportVideoCtvt) AppStart.launch(exportIntent);
        TextView guide = export.findViewById(R.id.tvGuide);
        // Waits up to 600 passes (about 30 s of wall time) for the guide to show the saved .mp4
        // path.
        for (int i = 0; i < 600 && !guide.getText().toString().endsWith(".mp4"); i++) {
            idle(100);
        }
        String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", guide.getText().toString());
        // 3 slides × 4 s = 12 s, within 0.1 s.
        assertEquals(12.0, Double.parseDouble(seconds), 0.1);
        // csv=s=x:p=0 prints "WIDTHxHEIGHT", here the portrait 9:16 output.
        assertEquals("720x1280", run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", guide.getText().toString()));
        // The picked photos, in their arranged order: blue, lime, then red.
        for (int slide = 0; slide < 3; slide++) {
            // Samples at 2, 6 and 10 s, the middle of each 4 s slide, away from the transitions.
            byte[] rgb = frame(guide.getText().toString(), 2 + 4 * slide);
            // Finds the index of the strongest channel (0 red, 1 green, 2 blue), masking each byte
            // to 0–255.
            int strongest = 0;
            for (int c = 1; c < 3; c++) {
                strongest = (rgb[c] & 255) > (rgb[strongest] & 255) ? c : strongest;
            }
            // Blue (2), lime (1), red (0): the arranged order.
            assertEquals(new int[]{2, 1, 0}[slide], strongest);
        }
        // The text, white over the photos.
        assertTrue(Double.parseDouble(run("sh", "-c", "ffmpeg -v error -ss 0.5 -i " + guide.getText() + " -frames:v 1 -f image2pipe "
                + "-vcodec png - | convert - -format '%[fx:maxima.g]' info:")) > 0.9);
    }

    /** Opens the editor's tool at the position and finds the view in its page. */
    private static <V extends View> V tool(CtvtEditVideo editor, int position, int id) throws InterruptedException {
        clickItem(editor.findViewById(R.id.toolRV), position);
        // Pages are found by the tag "f" + position, the tag androidx's FragmentStateAdapter gives
        // each page by default.
        return editor.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(id);
    }
}
