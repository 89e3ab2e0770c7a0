/*
 * Checks the saved-videos screen against a fake media store that lists the real export folder.
 * setUp registers the store, points external storage where the file provider can reach the saved
 * files, and empties that folder. Each test then writes small files there, calls open to build the
 * screen and wait for the view model's first list, and lays the list out through rows before
 * touching its children. Rows, tabs, the action sheet's buttons and their dialogs are driven by
 * clicks that advance the clock and run the main looper.
 */
package com.calmedor.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.network.check.StoragePaths;
import com.calmedor.core.model.AppMediaItem;
import com.calmedor.videomaker.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Home > Saved videos: the screen lists the files saved where the exports go, and each item's actions. */
@RunWith(RobolectricTestRunner.class)
public class CtvtMyStudioTest {
    /**
     * Set by open; list, rows and action all read it, so open must run before them and after the
     * files are written.
     */
    private CtvtMyStudio studio;

    /** The media store as the exports leave it: every file of the queried folder, audio or video by its extension. */
    public static class SavedFilesStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * The selection's first argument is read as the folder, with every % stripped from it,
         * which turns a LIKE pattern into a path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // listFiles gives null for a missing folder; that yields an empty cursor instead of an
            // exception.
            File[] files = new File(args[0].replace("%", "")).listFiles();
            // Audio collection URIs contain /audio/; any other URI is treated as video, so each
            // tab sees only its own extension.
            String extension = uri.getPath().contains("/audio/") ? ".mp3" : ".mp4";
            for (File file : files == null ? new File[0] : files) {
                if (!file.getName().endsWith(extension)) continue;
                Object[] row = new Object[projection.length];
                // Each requested column is filled by name. Example: a projection of _data and
                // title gives the file's absolute path and clip for clip.mp4.
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "duration": row[i] = 3000L; break;
                        case "_data": row[i] = file.getAbsolutePath(); break;
                        case "title": row[i] = file.getName().replace(extension, ""); break;
                        // Any other column gets the modification time in seconds. Files written in
                        // the same second therefore share that value.
                        default: row[i] = file.lastModified() / 1000;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Only query is exercised; these answer with nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered under the media authority, which MediaStore content URIs use, so the screen's
        // queries land in SavedFilesStore.
        Robolectric.setupContentProvider(SavedFilesStore.class, "media");
        // Robolectric keeps the public folders (Download) apart from the storage root; a device has them under it,
        // where the file provider's external path finds the saved files.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.rootDir).getParentFile().getParentFile().toPath());
        // Clears files left by an earlier test, so each test starts from an empty folder.
        File[] left = new File(StoragePaths.rootDir).listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
    }

    /**
     * Three bytes are enough: the store supplies the duration and title itself, so the file only
     * has to exist under its name. mkdirs covers a folder not made yet.
     */
    private File saved(String name) throws Exception {
        File dir = new File(StoragePaths.rootDir);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Runs the main looper (the view model's IO work meanwhile) until the condition holds. */
    private static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the assertion reports what did
        // not happen.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * A null list means the view model has not answered yet. An empty list counts as answered,
     * which the empty-folder test relies on.
     */
    private void open() throws InterruptedException {
        studio = Robolectric.buildActivity(CtvtMyStudio.class).setup().get();
        until("no list shown", () -> studio.getViewModel().getDisplayItems().getValue() != null);
    }

    private RecyclerView list() {
        return studio.findViewById(R.id.rvStudio);
    }

    /** The names the list's rows show. */
    private List<String> rows() {
        RecyclerView list = list();
        // An exact 1080 by 1920 layout makes the RecyclerView create its child rows. Without it
        // getChildCount stays 0, and action would find no first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvNameVideo)).getText().toString());
        }
        // Sorted so that assertions do not depend on the order in which the screen lists the
        // files.
        names.sort(null);
        return names;
    }

    private void click(View view) {
        // Moves the clock two seconds ahead first, so consecutive clicks are spaced apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the action sheet of the first row and taps one of its buttons. */
    private void action(int button) {
        rows();
        // The first child after layout, not the first sorted name. The tests that use action have
        // a single file in the tab shown.
        click(list().getChildAt(0).findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    @Test
    public void listsTheSavedVideosAndTheAudioTabSwitchesToAudio() throws Exception {
        saved("clip.mp4");
        saved("other.mp4");
        saved("song.mp3");
        open();
        // song.mp3 is filtered out of the video tab, and titles come without their extension.
        assertEquals(List.of("clip", "other"), rows());
        assertEquals(View.GONE, studio.findViewById(R.id.tvEmpty).getVisibility());

        click(studio.findViewById(R.id.tabAudio));
        // Switching tabs reloads in the background, so the rows are polled rather than read once.
        until("audio not shown", () -> rows().equals(List.of("song")));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() throws Exception {
        open();
        assertEquals(View.VISIBLE, studio.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void renameChangesTheFileAndItsRow() throws Exception {
        File clip = saved("clip.mp4");
        open();
        action(R.id.btnRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtName)).setText("holiday");
        click(rename.findViewById(R.id.btnOk));
        // The new name keeps the .mp4 extension of the renamed file.
        until("not renamed", () -> new File(clip.getParentFile(), "holiday.mp4").exists());
        assertFalse(clip.exists());
        assertEquals(List.of("holiday"), rows());
    }

    @Test
    public void deleteRemovesTheFileAfterTheConfirm() throws Exception {
        File clip = saved("clip.mp4");
        open();
        action(R.id.btnDelete);
        // The sheet's Delete only asks for confirmation; the file goes only after the dialog's OK.
        assertTrue(clip.exists());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        until("not deleted", () -> !clip.exists() && rows().isEmpty());
        assertEquals(View.VISIBLE, studio.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void playOpensTheVideoPlayerWithTheItem() throws Exception {
        File clip = saved("clip.mp4");
        open();
        rows();
        // Tapping the row itself, not its menu, opens the player.
        click(list().getChildAt(0));
        Intent started = shadowOf(studio).getNextStartedActivity();
        assertEquals(VideoPlayerCtvt.class.getName(), started.getComponent().getClassName());
        AppMediaItem item = started.getParcelableExtra("extra_video_preview");
        assertEquals(clip.getAbsolutePath(), item.getPath());
    }

    @Test
    public void shareAndOpenWithStartTheirChoosers() throws Exception {
        saved("clip.mp4");
        saved("song.mp3");
        open();
        action(R.id.btnShare);
        Intent share = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/mp4", sent.getType());
        // The stream URI comes from the file provider, which can reach the file because of the
        // storage root set in setUp.
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("clip.mp4"));

        click(studio.findViewById(R.id.tabAudio));
        until("audio not shown", () -> rows().equals(List.of("song")));
        action(R.id.btnOpenWith);
        Intent chooser = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The mp3 is offered with the audio/mpeg type, unlike the video's video/mp4.
        assertEquals("audio/mpeg", view.getType());
        assertTrue(view.getData().toString().endsWith("song.mp3"));
    }
}
