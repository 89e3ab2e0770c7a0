package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.calmedor.core.model.MusicItemData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device music list: the MediaStore's audio, without tracks under three seconds. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerViewModelTest {

    /** The MediaStore's audio table as the device holds it. */
    public static class AudioProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{" Long Song.mp3 ", "Artist", "/music/long.mp3", 1L, 185000L});
            cursor.addRow(new Object[]{"Beep.mp3", "Artist", "/music/beep.mp3", 2L, 1200L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsTheDeviceSongsOfThreeSecondsOrMore() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MusicPlayerViewModel viewModel = new MusicPlayerViewModel();

        viewModel.loadAllSongs(app);
        long until = System.currentTimeMillis() + 5000;
        while (viewModel.getSongListFlow().getValue().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<MusicItemData> songs = viewModel.getSongListFlow().getValue();
        assertEquals(1, songs.size());
        assertEquals("Long Song.mp3", songs.get(0).getName());
        assertEquals("/music/long.mp3", songs.get(0).getPath());
        assertEquals(185000L, songs.get(0).getAudioEndTime());
    }

    @Test
    public void listsNothingWithoutThePermission() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        MusicPlayerViewModel viewModel = new MusicPlayerViewModel();
        List<MusicItemData> before = viewModel.getSongList();

        viewModel.loadAllSongs(app);
        long until = System.currentTimeMillis() + 5000;
        while (viewModel.getSongList() == before && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(viewModel.getSongList() != before);
        assertTrue(viewModel.getSongList().isEmpty());
    }
}
