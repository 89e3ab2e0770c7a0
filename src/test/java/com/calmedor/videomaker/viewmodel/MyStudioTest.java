package com.calmedor.videomaker.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import androidx.lifecycle.Observer;
import app.network.check.StoragePaths;
import app.player.PlayerManager;
import com.calmedor.core.model.AppMediaItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved files My Studio lists, per tab, and its delete, as MyStudio finds them through the media store. */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MyStudio studio;
    private final List<ArrayList<AppMediaItem>> shown = new ArrayList<>();

    /** The media store as the exports leave it: every file of the queried folder, audio or video by its extension. */
    public static class SavedFilesStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = new File(args[0].replace("%", "")).listFiles();
            String extension = uri.getPath().contains("/audio/") ? ".mp3" : ".mp4";
            for (File file : files == null ? new File[0] : files) {
                if (!file.getName().endsWith(extension)) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "duration": row[i] = 3000L; break;
                        case "_data": row[i] = file.getAbsolutePath(); break;
                        case "title": row[i] = file.getName().replace(extension, ""); break;
                        default: row[i] = file.lastModified() / 1000;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(SavedFilesStore.class, "media");
        File[] left = new File(StoragePaths.rootDir).listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        studio = new MyStudio(new PlayerManager(context));
        studio.getDisplayItems().observeForever((Observer<ArrayList<AppMediaItem>>) shown::add);
    }

    private File saved(String name) throws Exception {
        File dir = new File(StoragePaths.rootDir);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Runs the main looper until the view model has shown one more list. */
    private ArrayList<AppMediaItem> nextList() throws InterruptedException {
        int before = shown.size();
        for (int i = 0; i < 250 && shown.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no list shown", shown.size() > before);
        return shown.get(shown.size() - 1);
    }

    @Test
    public void listsTheSavedVideoAndAudioOnTheirTabs() throws Exception {
        saved("clip.mp4");
        saved("song.mp3");
        studio.loadData(context);
        ArrayList<AppMediaItem> videos = nextList();
        assertEquals(1, videos.size());
        assertEquals("clip", videos.get(0).getTitle());
        assertTrue(videos.get(0).isVideo());

        studio.selectTab(1);
        ArrayList<AppMediaItem> audio = nextList();
        assertEquals(1, audio.size());
        assertEquals("song", audio.get(0).getTitle());
        assertFalse(audio.get(0).isVideo());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        File clip = saved("clip.mp4");
        saved("other.mp4");
        studio.loadData(context);
        ArrayList<AppMediaItem> videos = nextList();
        assertEquals(2, videos.size());

        AppMediaItem item = videos.get(videos.get(0).getTitle().equals("clip") ? 0 : 1);
        ArrayList<AppMediaItem> toDelete = new ArrayList<>();
        toDelete.add(item);
        studio.delete(context, toDelete);
        ArrayList<AppMediaItem> after = nextList();
        assertFalse(clip.exists());
        assertEquals(1, after.size());
        assertEquals("other", after.get(0).getTitle());
    }
}
